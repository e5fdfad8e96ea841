/*
 * A plain data holder for one post's comment list, with a getter and setter per field and no other
 * logic. Nothing is filled in when it is built: code stays 0 and the list stays null until their
 * setters run, so callers must check the list for null before iterating it.
 */
package com.quaneno.bean;

import java.util.List;

/**
 * The comments of one community post: a code (200 ok) and the comments, each with its author's
 * id and nickname and its text.
 */
public class TVComment {
    private int code;
    private List<OnetopiccommentBean> onetopiccomment;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<OnetopiccommentBean> getOnetopiccomment() {
        return onetopiccomment;
    }

    public void setOnetopiccomment(List<OnetopiccommentBean> onetopiccomment) {
        this.onetopiccomment = onetopiccomment;
    }

    /**
     * One comment. All four values are Strings that stay null until set, including the ids, which
     * are kept as text rather than as numbers.
     */
    public static class OnetopiccommentBean {
        private String id;
        private String pubuserid;
        private String pubuser_nick;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPubuserid() {
            return pubuserid;
        }

        public void setPubuserid(String pubuserid) {
            this.pubuserid = pubuserid;
        }

        public String getPubuser_nick() {
            return pubuser_nick;
        }

        public void setPubuser_nick(String pubuser_nick) {
            this.pubuser_nick = pubuser_nick;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
