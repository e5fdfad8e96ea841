/*
 * Describes one page of server-side flight logs: files holds the URLs on this page, and
 * current_page compared with pages tells whether more pages remain.
 */
package com.elnotix.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * One page of the flight logs stored on the server: the file URLs, this page and the page count.
 */
public class ServiceRecordResponse {
    private ArrayList<String> files;
    private int current_page;
    private int pages;

    /**
     * Needed by fastjson, which builds the object through the no-argument constructor and fills it
     * through the setters.
     */
    public ServiceRecordResponse() {
    }

    /** The form ApiResponse.get makes it in, from the server's answer. */
    public ServiceRecordResponse(String response) {
        // Parses into a second instance and copies its three fields, because a constructor cannot
        // make itself the parsed object.
        ServiceRecordResponse page = JSON.parseObject(response, ServiceRecordResponse.class);
        files = page.files;
        current_page = page.current_page;
        pages = page.pages;
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
