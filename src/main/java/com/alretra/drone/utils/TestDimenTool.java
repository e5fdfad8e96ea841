/*
 * A standalone main writes an Android dimens resource with 120 margin entries to a path relative
 * to the working directory.
 */
package com.alretra.drone.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class TestDimenTool {
    public static void main(String[] args) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Each entry maps i to i dp, for i from 0 to 119.
        for (int i = 0; i < 120; i++) {
            sb.append("<dimen name=\"margin_" + change(i) + "\">");
            sb.append(i);
            sb.append("dp</dimen>");
            sb.append("\n");
        }
        sb.append("</resources>");
        String content = sb.toString();
        writeFile("./app/src/main/res/values/dimenss.xml", content);
    }

    /**
     * write text to file
     */
    public static void writeFile(String filePath, String content) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));
            out.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If FileWriter fails, out stays null, nothing is written, and only the stack trace is
        // printed.
        if (out != null) {
            out.close();
        }
    }

    /**
     * Values below 100 get a single leading "0", so 5 gives "05", 42 gives "042" and 100 gives
     * "100".
     */
    private static String change(int num) {
        if (num < 100) {
            return "0" + num;
        }
        return num + "";
    }

}
