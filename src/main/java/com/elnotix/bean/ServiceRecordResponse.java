package com.elnotix.bean;

import java.util.ArrayList;

/**
 * One page of the flight logs stored on the server: the file URLs, this page and the page count.
 */
public class ServiceRecordResponse {
    private ArrayList<String> files;
    private int current_page;
    private int pages;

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
