/*
 * Holds one photo path with value equality. equals and hashCode use only url, and two null urls
 * are equal and hash to 0, so contains, remove and hash sets match photos by path.
 */
package com.quaneno.selectpic;

/**
 * A photo on the phone offered for a new post; two entries are the same photo when their paths
 * (url) are equal.
 */
public class SelectPhotoEntity {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectPhotoEntity)) {
            return false;
        }
        String other = ((SelectPhotoEntity) o).url;
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
