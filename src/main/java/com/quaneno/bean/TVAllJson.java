/*
 * Gson model of one page of posts. Gson fills the private fields by matching their names to JSON
 * keys, so fields such as img_address and publish_face must keep those exact names and types. The
 * nested AlltopicsBean is one post; AWS_AliyunJson sets its code from the page's code. Fields
 * absent from the JSON stay null, or 0 for int fields.
 */
package com.quaneno.bean;

import java.util.List;

/**
 * A page of community posts as the community service sends it: a code (200 ok), a message and
 * the posts. A post is a photo post (type "1", its pictures in img_address) or a video post
 * (coverURL, playURL, duration in seconds); the flags is_nice, is_collect and is_follow are 1 or 0.
 */
public class TVAllJson {
    /**
     * Stays 0 when the key is missing, which callers cannot tell apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null, not an empty list, when the answer has no alltopics key.
     */
    private List<AlltopicsBean> alltopics;

    public int getCode() {
        return code;
    }

    /**
     * Gson writes the fields directly, so setters run only when code calls them, never during
     * parsing.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AlltopicsBean> getAlltopics() {
        return alltopics;
    }

    public void setAlltopics(List<AlltopicsBean> alltopics) {
        this.alltopics = alltopics;
    }

    /**
     * Static so that Gson can create it without an outer TVAllJson instance.
     */
    public static class AlltopicsBean {
        /**
         * Copied from the page by AWS_AliyunJson; in the bare-array form it comes from the post's
         * own JSON.
         */
        private int code;
        /**
         * Kept as text, like most numeric-looking values here, so comparisons must be string
         * comparisons.
         */
        private String id;
        /**
         * Compared as a string: a photo post has the type "1", not the number 1.
         */
        private String type;
        private String url;
        private String content;
        private String title;
        /**
         * Picture addresses in the order they were sent; null when the key is absent.
         */
        private List<String> img_address;
        private String coverURL;
        private String playURL;
        /**
         * Text, so it must be parsed before any arithmetic.
         */
        private String duration;
        private String status;
        private String createtime;
        private String publish_id;
        private String publish_nick;
        /**
         * Declared as a list of strings, so a plain JSON string under this key makes Gson fail for
         * the whole answer.
         */
        private List<String> publish_face;
        /**
         * These int flags accept JSON numbers only; a JSON true or false under these keys makes
         * parsing fail.
         */
        private int is_nice;
        private int is_collect;
        private int is_follow;
        /**
         * Counts arrive as strings; to change one locally it must be parsed and written back as
         * text.
         */
        private String view_count;
        private String nice_count;
        private String forward_count;
        private String comment_count;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getImg_address() {
            return img_address;
        }

        public void setImg_address(List<String> img_address) {
            this.img_address = img_address;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public String getPlayURL() {
            return playURL;
        }

        public void setPlayURL(String playURL) {
            this.playURL = playURL;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPublish_id() {
            return publish_id;
        }

        public void setPublish_id(String publish_id) {
            this.publish_id = publish_id;
        }

        public String getPublish_nick() {
            return publish_nick;
        }

        public void setPublish_nick(String publish_nick) {
            this.publish_nick = publish_nick;
        }

        public List<String> getPublish_face() {
            return publish_face;
        }

        public void setPublish_face(List<String> publish_face) {
            this.publish_face = publish_face;
        }

        public int getIs_nice() {
            return is_nice;
        }

        /**
         * Changing a flag here changes only this bean in memory.
         */
        public void setIs_nice(int is_nice) {
            this.is_nice = is_nice;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getNice_count() {
            return nice_count;
        }

        public void setNice_count(String nice_count) {
            this.nice_count = nice_count;
        }

        public String getForward_count() {
            return forward_count;
        }

        public void setForward_count(String forward_count) {
            this.forward_count = forward_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        /**
         * Like the other counts, it holds the text the service sent.
         */
        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }
    }
}
