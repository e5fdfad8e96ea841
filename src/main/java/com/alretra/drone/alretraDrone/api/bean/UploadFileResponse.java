/*
 * Parses an upload reply with fastjson, copying message and code and keeping imgurl only on code
 * 200. getErrorMsg maps 400, 416, 417, 418, 500 and 501 to resource texts. It writes log lines for
 * 404 and 501 and returns an empty string otherwise. The nested Data holder with a url is a
 * separate field reached through getData and setData; the String constructor does not copy it, so
 * it stays null on an instance built that way.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class UploadFileResponse {
    int code;
    String message;
    String imgurl;
    /**
     * Changed only through setData; it stays null after either constructor.
     */
    private Data data;


    public UploadFileResponse() {
    }

    public UploadFileResponse(String response) {
        UploadFileResponse uploadFileResponse = JSON.parseObject(response, UploadFileResponse.class);
        message = uploadFileResponse.getMessage();
        code = uploadFileResponse.getCode();
        if (uploadFileResponse.getCode() == 200) {
            imgurl = uploadFileResponse.getImgurl();
        }
    }

    /**
     * Example: code 501 returns the login_register_error_code_307 text and also writes a log line;
     * code 200 matches no branch and returns "". The local message hides the field.
     */
    public String getErrorMsg(){
        String message = "";
        if (code ==404) {
            LogX.e("非法访问");
        } else if (code == 416) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_edit_error_code_416);
        } else if (code == 417) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_usedit_error_code_417);
        }  else if (code == 418) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_edit_error_code_418);
        } else if (code == 400) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_400);
        }else if (code == 500) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_upload_error_code_500);
        }else if (code == 501) {
            message = AlretraDroneApplication.getInstance().getString(R.string.login_register_error_code_307);
            LogX.e("系统类型或 APP 版本号未传值!");
        }
        return message;
    }


    @Override
    public String toString() {
        return "UploadFileResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", imgurl='" + imgurl + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so it can be created without an enclosing UploadFileResponse instance.
     */
    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
