/*
 * Builds a request signature: nine random digits followed by an MD5 of an MD5 over today's date,
 * Config.user_apiversion, those same digits and the key field. The date is the device's local
 * calendar date in its default time zone, so the value changes at local midnight.
 */
package com.alretra.drone.ucenter;

import java.security.MessageDigest;
import java.util.Calendar;

public class Secret {
    private String SECRET_KEY = "YOUR_SECRET_KEY";
    private String TAG="Secret";
    /**
     * Returns 32 lowercase hex characters; a byte such as 0x0a is padded to "0a", so every byte
     * gives exactly two characters.
     */
    private String md5(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] byteDigest = digest.digest(data.getBytes("UTF-8"));
            StringBuilder result = new StringBuilder(byteDigest.length * 2);
            for (byte b : byteDigest) {
                int hexInt = b & 0xFF;
                if (hexInt < 0x10) {
                    result.append("0");
                }
                result.append(Integer.toHexString(hexInt));
            }
            String secret = result.toString();
            return secret;
        } catch (Exception ex) {
            throw new RuntimeException("Huh, MD5 should be supported?", ex);
        }
    }

    public String userSecret(){
        String r=random(9);
        // random prefix + md5(md5(date + apiversion + random + key))
        String temp=md5(getDate()+Config.user_apiversion+r+SECRET_KEY);
        // The digits appear both in the hash input and as the visible prefix, giving 9 + 32 = 41
        // characters.
        return r+md5(temp);
    }

    private String random(int length){
        int rand;
        String returnRand = "";
        for(int i = 0; i < length; i++){
            rand = (int)(Math.random()*10);
            returnRand += String.valueOf(rand);
        }
        return returnRand;
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1; month 3 and day 5 become "03" and "05", so
     * the year is always followed by four digits.
     */
    private String getDate(){
        Calendar now = Calendar.getInstance();
        String year=String.valueOf(now.get(Calendar.YEAR));
        String month=String.valueOf(now.get(Calendar.MONTH)+1);
        if(month.length()<2){
            month="0"+month;
        }
        String day=String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        if(day.length()<2){
            day="0"+day;
        }
        return year+month+day;
    }
}
