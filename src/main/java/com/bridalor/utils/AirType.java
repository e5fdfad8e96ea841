/*
 * Classifies the connected aircraft and its remote controller by exact string matching, so callers
 * can switch features on or off per model. Aircraft checks read one of two identifiers from an
 * AlretraDrone: the air code from airBaseParameters.getAirSelectMode(), compared with the short
 * code constants, or the model name from getModelName(), compared with the OfficialName constants.
 * Controller checks read relayHeartBeat.getH501m_modelName() instead. Nearly every predicate
 * returns false for a null drone or an empty identifier before comparing, and several are built
 * from others. Two static maps, filled once when the class loads, translate numeric code strings
 * to air codes and back.
 */
package com.bridalor.utils;

import android.text.TextUtils;

import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.H717CameraParamenter;

import java.util.HashMap;
import java.util.Map;

public class AirType {
    /**
     * Short air codes. Predicates below compare them with the value from getAirSelectMode() using
     * String.equals, so a match must be exact, including letter case; a code that appears in no
     * list makes every code-based predicate return false.
     */
    public static final String H501A = "H501A";
    public static final String H507 = "H507";
    public static final String H507A = "H507A";
    public static final String H507E = "H507E";
    public static final String H216A = "H216A";
    public static final String H211A = "H211A";
    public static final String H501M = "H501M";
    public static final String H117S = "H117S";
    public static final String H117A = "H117A";
    public static final String ZINO = "ZINO";
    public static final String ZINO_A = "Zino-A";
    public static final String ACE_LY01 = "ACE-LY01";
    public static final String ACE_LY02 = "ACE-LY02";
    public static final String ACE_LY03 = "ACE-LY03";
    public static final String ACE_LY06 = "ACE-LY06";
    public static final String ACE_LY07 = "ACE-LY07";
    public static final String ACE_LY08 = "ACE-LY08";

    public static final String H117M = "H117M";
    public static final String H117Pro = "H117Pro";
    public static final String H517A = "H517A";
    /**
     * Constants ending in OfficialName are compared with getModelName(), not with the air code.
     * The two identifiers are read separately, so a code check says nothing about the name unless
     * a method reads both.
     */
    public static final String H517AOfficialName = "ZINO2";
    public static final String H517P = "H517P";
    public static final String H117MOfficialName = "ZinoPro+";
    public static final String H517POfficialName = "ZINO2+";

    public static final String ZINO_PRO = "ZINO_PRO";
    public static final String H817C9 = "H817C9";
    public static final String H817DR = "H817DR";
    public static final String H817DRB = "H817DRB";
    public static final String H817D = "H817D";
    public static final String H817YP = "H817YP";
    public static final String H817CY = "H817CY";
    public static final String H817CR = "H817CR";
    public static final String H717CK = "H717CK";
    public static final String H717CP = "H717CP";
    public static final String H717COfficialName = "ACESE";
    public static final String H717CPOfficialName = "AlretraAce";
    public static final String H717D = "H717D";
    public static final String H717DOfficialName = "ACEPRO";
    public static final String H717DR = "H717DR";
    public static final String H717DROfficialName = "ACEPROR";
    public static final String H717DRB = "H717DRB";
    public static final String H717DRBOfficialName = "ACEPRORB";
    public static final String H717DRC = "H717DRC";
    public static final String H717DRCOfficialName = "ACEPRORC";
    public static final String H717DRD = "H717DRD";
    public static final String H717DRDOfficialName = "ACEPRORD";
    public static final String H717G = "H717G";
    public static final String H817CROfficialName = "ZinoMiniSER";
    public static final String H817CYOfficialName = "ZinoMiniSE";
    public static final String H817DOfficialName = "ZinoMiniPro";
    public static final String H817DROfficialName = "ZinoMiniProR";
    public static final String H817DRBOfficialName = "ZinoMiniProRB";
    public static final String H817YPOfficialName = "AlretraMini";
    public static final String H817C9OfficialName = "ZinoMini";

    /**
     * The four names H717EE through H717EH are the family that isH717EE, isSupport64XZoom,
     * isNewRESFPSAgreementAir and isSupportUltraHDModeAir each list by hand; a new variant has to
     * be added to each of those lists to be treated the same way.
     */
    public static final String H717E = "H717E";
    public static final String H717EOfficialName = "HUBSANACE2";
    public static final String H717EB = "H717EB";
    public static final String H717EBOfficialName = "ALRETRA ACE 2";
    public static final String H717EC = "H717EC";
    public static final String H717ECOfficialName = "HUBSANACE2C";
    public static final String H717GOfficialName = "HUBSANACE2PRO";
    public static final String H717ED = "H717ED";
    public static final String H717EDOfficialName = "HUBSANACE2D";
    public static final String H717EE = "H717EE";
    public static final String H717EEOfficialName = "HUBSANACE2+";
    public static final String H717EF = "H717EF";
    public static final String H717EFOfficialName = "ALRETRA ACE 2+";
    public static final String H717EG = "H717EG";
    public static final String H717EGOfficialName = "HUBSANACE-2+";
    public static final String H717EH = "H717EH";
    public static final String H717EHOfficialName = "ALRETRA ACE-2+";

    /**
     * The H717F names differ only in spacing, hyphens and a trailing dot. String.equals treats
     * each spelling as a distinct value, so a reported name must match one of these strings
     * exactly.
     */
    public static final String H717F = "H717F";
    public static final String H717FOfficialName = "BLACKHAWK";
    public static final String H717F1 = "H717F1";
    public static final String H717F1OfficialName = "BLACK-HAWK";
    public static final String H717FH = "H717FH";
    public static final String H717FHOfficialName = "Black Hawk";
    public static final String H717FK = "H717FK";
    public static final String H717FKOfficialName = "BLACK HAWK.";

    public static final String H717LY = "H717LY";
    public static final String H717LYOfficialName = "ACESER";
    public static final String H717LYG = "H717LYG";
    public static final String H717LYGOfficialName = "ACE SE R";
    public static final String H717LYH = "H717LYH";
    public static final String H717LYHOfficialName = "AceSe R";
    public static final String H717LYC = "H717LYC";
    public static final String H717LYCOfficialName = "BLACKHAWK2";
    public static final String H717LYCH = "H717LYCH";
    public static final String H717LYCHOfficialName = "Black Hawk2";
    /**
     * Several SW and T names differ from each other only in letter case, spacing or punctuation.
     * The full SW and T list is repeated in isH717SLOfficialSeriesAir, isH717SWOfficialAir,
     * isDetect717SW, isNewRESFPSAgreementAir, isTypesOfH717SAir, isH170AIsoAndShutter,
     * isSupportUltraHDModeAir and isCleanAirUpdatePlaneType, so a new spelling needs adding to
     * each of them.
     */
    public static final String H717SW = "H717SW";
    public static final String H717SWOfficialName = "BLACKHAWK-2";
    public static final String H717SWB = "H717SWB";
    public static final String H717SWBOfficialName = "BlacKHawk-2";
    public static final String H717SWC = "H717SWC";
    public static final String H717SWCOfficialName = "BLACKHAWK-2+";
    public static final String H717SWD = "H717SWD";
    public static final String H717SWDOfficialName = "BlacKHawk-2+";
    public static final String H717SWE = "H717SWE";
    public static final String H717SWEOfficialName = "BLACK HAWK-2+";
    public static final String H717SWF = "H717SWF";
    public static final String H717SWFOfficialName = "BlacK Hawk-2+";
    public static final String H717SWG = "H717SWG";
    public static final String H717SWGOfficialName = "BLACKHAWK 2+";
    public static final String H717SWH = "H717SWH";
    public static final String H717SWHOfficialName = "BackHawk 2+";
    /**
     * The S, SL, SLB, SY and SH names form the set that isH717FAndNoH717SAir excludes. An H717F
     * air code that reports one of these names is therefore not counted as plain H717F there.
     */
    public static final String H717S = "H717S";
    public static final String H717SOfficialName = "BLACKHAWK PRO";
    public static final String H717SL = "H717SL";
    public static final String H717SLOfficialName = "BLACKHAWKL";
    public static final String H717SLB = "H717SLB";
    public static final String H717SLBOfficialName = "Black Hawk L";
    public static final String H717SY = "H717SY";
    public static final String H717SYOfficialName = "BLACKHAWKPRO";
    public static final String H717SH = "H717SH";
    public static final String H717SHOfficialName = "BLACKHAWK PRO.";
    public static final String H717T = "H717T";
    public static final String H717TOfficialName = "BLACK-HAWK 2+";
    public static final String H717T3 = "H717T3";
    public static final String H717T3OfficialName = "Black-Hawk 2+";

    public static final String Mini_DR01 = "Mini-DR01";
    public static final String XHUBSAN2 = "XAlretra2";
    public static final String BAT_D01 = "BAT-D01";
    /**
     * 遥控器型号模式
     */
    public static final String HT016 = "HT016";
    /**
     * Remote controller model names. The controller predicates compare them with
     * relayHeartBeat.getH501m_modelName(), which is a different value from the aircraft's own
     * model name.
     */
    public static final String HT016MOfficialName = "HT016M";
    public static final String HT016MJOfficialName = "HT016MJ";

    public static final String HT018AOfficialName = "HT018A";
    public static final String HT018AFOfficialName = "HT018AF";
    public static final String HT018POfficialName = "HT018P";
    public static final String HT018GAOfficialName = "HT018GA";
    public static final String HT018GBOfficialName = "HT018GB";
    public static final String HT018FOfficialName = "HT018F";
    public static final String HT018YOfficialName = "HT018Y";

    public static final String HT19NAOfficialName = "HT19NA";
    public static final String HT19NBOfficialName = "HT19NB";
    public static final String HT19PAOfficialName = "HT19PA";
    public static final String HT19PBOfficialName = "HT19PB";
    public static final String HT19PXOfficialName = "HT19PX";
    public static final String HT19PYOfficialName = "HT19PY";

    public static final String HT16MYCOfficialName = "HT16MYC";
    public static final String HT16MYOfficialName = "HT16MY";

    public static final String HT18MFOfficialName = "HT18MF";
    public static final String HT18MAFOfficialName = "HT18MAF";
    public static final String HT18MCFOfficialName = "HT18MCF";
    public static final String HT18MDFOfficialName = "HT18MDF";
    public static final String HT18MYOfficialName = "HT18MY";

    public static final String HT009HOfficialName = "HT009H";
    public static final String HT009MOfficialName = "HT009M";
    public static final String HT011A = "HT011A";

    public static final String HY017 = "HY017";

    /**
     * The DEVICE_ strings are not unique. For example DEVICE_H717LYC equals DEVICE_H717LYCH,
     * DEVICE_H717S equals DEVICE_H717SY, and DEVICE_H717LY, DEVICE_H717LYG and DEVICE_H717LYH
     * share a single value, so a value alone cannot tell which constant it came from.
     */
    public static final String DEVICE_H717E = "ALRETRA ACE 2";
    public static final String DEVICE_H717F = "BLACKHAWK";
    public static final String DEVICE_H717LYC = "BLACKHAWK 2";
    public static final String DEVICE_H717LYCH = "BLACKHAWK 2";

    public static final String DEVICE_717CK = "ACE SE";
    public static final String DEVICE_717D = "ACE PRO";
    public static final String DEVICE_H717DR = "ACE PRO R";
    public static final String DEVICE_H717DRB = "ACEPROr";
    public static final String DEVICE_H717DRC = "AceProR";
    public static final String DEVICE_H717DRD = "Ace Pro R";

    public static final String DEVICE_817D = "Zino Mini Pro";
    public static final String DEVICE_817C = "Zino Mini SE";
    public static final String DEVICE_817CR = "Zino Mini SE R";
    public static final String DEVICE_817C9 = "Zino Mini";
    public static final String DEVICE_817YP = "Alretra Mini";
    public static final String DEVICE_117M = "Zino Pro+";
    public static final String DEVICE_H517A = "Zino 2";
    public static final String DEVICE_517P = "Zino 2+";
    public static final String DEVICE_H717CP = "ALRETRA ACE";
    public static final String DEVICE_H717EB = "ALRETRA ACE 2";
    public static final String DEVICE_H717EC = "AlretraAce2";
    public static final String DEVICE_H717ED = "Alretra Ace 2";
    public static final String DEVICE_H717EE = "ALRETRA ACE 2.";
    public static final String DEVICE_H717EF = "Alretra Ace 2.";
    public static final String DEVICE_H717EG = "ALRETRA ACE. 2.";
    public static final String DEVICE_H717EH = "Alretra Ace. 2.";
    public static final String DEVICE_H717G = "ALRETRA ACE 2";

    public static final String DEVICE_H717LY = "ACE SE R";
    public static final String DEVICE_H817DR = "Zino Mini Pro R";
    public static final String DEVICE_H717FK = "BLACKHAWK";
    public static final String DEVICE_817DRB = "ZinoMiniPror";
    public static final String DEVICE_H717FH = "BLACKHAWK";
    public static final String DEVICE_H717S = "BLACKHAWKPRO";
    public static final String DEVICE_H717SY = "BLACKHAWKPRO";
    public static final String DEVICE_H717SH = "BLACKHAWK PRO.";
    public static final String DEVICE_H717SL = "BLACKHAWKL";
    public static final String DEVICE_H717SLB = "BLACKHAWKL";
    public static final String DEVICE_H717T3 = "Black-Hawk 2+";
    public static final String DEVICE_H717T = "BLACK-HAWK 2+";
    public static final String DEVICE_H717SWC = "BLACKHAWK-2.";
    public static final String DEVICE_H717SWD = "BlacKHawk-2.";
    public static final String DEVICE_H717SWE = "BLACK HAWK-2.";
    public static final String DEVICE_H717SWF = "BlacK Hawk-2.";
    public static final String DEVICE_H717SWH = "Black-Hawk 2";

    public static final String DEVICE_H717SWG = "BLACK-HAWK 2";

    public static final String DEVICE_H717LYG = "ACE SE R";
    public static final String DEVICE_H717LYH = "ACE SE R";


    //Map0的value和Map1的key相同，Map0的key和Map1的value相同
    public static Map<String, String> CODE2PLANE = new HashMap<>();
    /**
     * PLANE2CODE is the inverse of CODE2PLANE. Both are public, mutable HashMaps that code
     * elsewhere can change at run time. A new pair must be put into both with matching values,
     * otherwise a lookup in one direction returns null.
     */
    public static Map<String, String> PLANE2CODE = new HashMap<>();

    static {
        // Runs once when the class is first initialised, before any method or map access. The keys
        // run from "0" to "23" with one air code each; for example, CODE2PLANE.get("22") gives
        // H717E. Codes such as H717SW, H507 or H211A have no entry, so translating them returns
        // null.
        CODE2PLANE.put("0", H501A);
        CODE2PLANE.put("1", H507A);
        CODE2PLANE.put("2", H216A);
        CODE2PLANE.put("3", H501M);
        CODE2PLANE.put("4", H117S);
        CODE2PLANE.put("5", ZINO);
        CODE2PLANE.put("6", ZINO_PRO);
        CODE2PLANE.put("7", H517A);
        CODE2PLANE.put("8", H517P);
        CODE2PLANE.put("9", H117M);
        CODE2PLANE.put("10", H817D);
        CODE2PLANE.put("11", H817CY);
        CODE2PLANE.put("12", H817C9);
        CODE2PLANE.put("13", H717CK);
        CODE2PLANE.put("14", H717CP);
        CODE2PLANE.put("15", H717D);
        CODE2PLANE.put("16", H817YP);
        CODE2PLANE.put("17", H717LY);
        CODE2PLANE.put("18", H817DR);
        CODE2PLANE.put("19", H717DR);
        CODE2PLANE.put("20", H817CR);
        CODE2PLANE.put("21", H717LYC);
        CODE2PLANE.put("22", H717E);
        CODE2PLANE.put("23", H717F);

        // Mirrors the entries above in the same order; for example, PLANE2CODE.get(H717F) gives
        // "23". The values are numeric strings, not ints, so callers have to compare or parse them
        // as text.
        PLANE2CODE.put(H501A, "0");
        PLANE2CODE.put(H507A, "1");
        PLANE2CODE.put(H216A, "2");
        PLANE2CODE.put(H501M, "3");
        PLANE2CODE.put(H117S, "4");
        PLANE2CODE.put(ZINO, "5");
        PLANE2CODE.put(ZINO_PRO, "6");
        PLANE2CODE.put(H517A, "7");
        PLANE2CODE.put(H517P, "8");
        PLANE2CODE.put(H117M, "9");
        PLANE2CODE.put(H817D, "10");
        PLANE2CODE.put(H817CY, "11");
        PLANE2CODE.put(H817C9, "12");
        PLANE2CODE.put(H717CK, "13");
        PLANE2CODE.put(H717CP, "14");
        PLANE2CODE.put(H717D, "15");
        PLANE2CODE.put(H817YP, "16");
        PLANE2CODE.put(H717LY, "17");
        PLANE2CODE.put(H817DR, "18");
        PLANE2CODE.put(H717DR, "19");
        PLANE2CODE.put(H817CR, "20");

        PLANE2CODE.put(H717LYC, "21");
        PLANE2CODE.put(H717E, "22");
        PLANE2CODE.put(H717F, "23");
    }

    /**
     * Pattern shared by the code-based predicates: a null drone, or a null or empty air code,
     * returns false; otherwise the constant goes on the left of equals. airBaseParameters itself
     * is read without a check, so callers must pass a drone whose parameters object exists. Here
     * only H501M, key "3" of CODE2PLANE, passes.
     */
    public static boolean isH501MAAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H501M.equals(airCode)) return true;
        return false;
    }

    /**
     * True only when the air code is H517A. A drone whose model name is H517AOfficialName but
     * whose code differs returns false here; isH517AOfficialAir tests the name instead.
     */
    public static boolean isH517AAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H517A.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H517P, key "8". is517or117Plane and isDetect517PlaneType also accept this
     * code alongside others.
     */
    public static boolean isH517PAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H517P.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H117M, key "9". is117PlaneType returns the same result for any drone.
     */
    public static boolean isH117MAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H117M.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H817D only. H817DR is a different code and returns false here; isH817DRAir
     * tests it.
     */
    public static boolean isH817DAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H817D.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H817CY, the code at key "11" of CODE2PLANE.
     */
    public static boolean isH817CYAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H817CY.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H817CR, the code at key "20".
     */
    public static boolean isH817CRAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H817CR.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H817YP, the code at key "16".
     */
    public static boolean isH817YPAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817YP.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H817C9, the code at key "12".
     */
    public static boolean isH817C9Air(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817C9.equals(airCode)) return true;
        return false;
    }

    /**
     * Accepts either H817C9 or H817DR and returns the combined comparison directly. For example,
     * code H817D gives false.
     */
    public static boolean is817C9Or817DRAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        return H817C9.equals(airCode) || H817DR.equals(airCode);
    }

    /**
     * Exact match on H817DR, the code at key "18".
     */
    public static boolean isH817DRAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717CK, key "13". The name for this code is tested separately by
     * isH717COfficialAir.
     */
    public static boolean isH717CKAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H717CK.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717CP, the code at key "14".
     */
    public static boolean isH717CPAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H717CP.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717D, key "15". H717DR is a distinct code and returns false here.
     */
    public static boolean isH717DAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717D.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717LY, key "17". is717LYAir also accepts H717LYC.
     */
    public static boolean isH717LYAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717LY.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717LYC, key "21". isDetect717SW narrows this same code further by its model
     * name.
     */
    public static boolean isH717LYCAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H717LYC.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717F, key "23". isH717FAndNoH717SAir adds a check on the model name.
     */
    public static boolean isH717FAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717F.equals(airCode)) return true;
        return false;
    }

    /**
     * First of the name-based predicates: the same null and empty guards, applied to
     * getModelName(). Only H717SOfficialName passes; the other S-family spellings each have their
     * own method.
     */
    public static boolean isH717SOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SOfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * Only the SL name passes. The SLB spelling returns false here and is tested by
     * isH717SLBOfficialAir.
     */
    public static boolean isH717SLOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SLOfficialName.equals(airName)) return true;
        return false;
    }


    /**
     * The SH name differs from H717SOfficialName only by a trailing dot, so the exact match keeps
     * the two apart.
     */
    public static boolean isH717SHOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SHOfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * Only H717SYOfficialName passes; because of the exact match, the spaced S name does not.
     */
    public static boolean isH717SYOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SYOfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * H717SL系列与H717SW、H717T系列的型号名
     */
    public static boolean isH717SLOfficialSeriesAir(AlretraDrone drone) {
        // Matches twelve names: SL, SLB, the eight SW spellings and both T names.
        // isH717SWOfficialAir tests the same list without SL and SLB, so any name it accepts is
        // accepted here too.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SLOfficialName.equals(airName) || H717SLBOfficialName.equals(airName) || H717SWOfficialName.equals(airName) || H717SWBOfficialName.equals(airName)
                || H717SWCOfficialName.equals(airName) || H717SWDOfficialName.equals(airName) || H717SWEOfficialName.equals(airName) || H717SWFOfficialName.equals(airName)
                || H717SWGOfficialName.equals(airName) || H717SWHOfficialName.equals(airName) || H717TOfficialName.equals(airName) || H717T3OfficialName.equals(airName)) {
            return true;
        }
        return false;
    }

    /**
     * Only the SLB name passes. isH717SLOfficialSeriesAir also includes it.
     */
    public static boolean isH717SLBOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;
        if (H717SLBOfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * H717F，且型号名不属于H717S系列
     */
    public static boolean isH717FAndNoH717SAir(AlretraDrone drone) {
        // Both identifiers must be non-empty, otherwise the result is false even for code H717F.
        // Example: code H717F with H717FHOfficialName gives true, while the same code with
        // H717SOfficialName gives false because that name is in the excluded S set.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airName) || TextUtils.isEmpty(airCode)) return false;

        if (H717F.equals(airCode) && !H717SOfficialName.equals(airName) && !H717SLOfficialName.equals(airName)
                && !H717SLBOfficialName.equals(airName) && !H717SHOfficialName.equals(airName)
                && !H717SYOfficialName.equals(airName)) {
            return true;
        }
        return false;
    }

    /**
     * iso和快门单项自动设置
     */
    public static boolean isIOSandShutterSingleAutoSetAir(AlretraDrone drone) {
        // Only H717SOfficialName passes. The SH, SY and SL-family names, which
        // isH170AIsoAndShutter accepts, return false here.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) {
            return false;
        }
        if (H717SOfficialName.equals(airName)) {
            return true;
        }

        return false;
    }

    /**
     * Exact match on H717DR, the code at key "19".
     */
    public static boolean isH717DRAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717DR.equals(airCode)) return true;
        return false;
    }

    /**
     * Exact match on H717E, key "22". isH717EPlane and hasDisconnectionBehaviorAir return the same
     * result for any drone.
     */
    public static boolean isH717EAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717E.equals(airCode)) return true;
        return false;
    }


    /**
     * 电池保护模式自适应机型
     */
    public static boolean isBatAdaptiveProtectionAir(AlretraDrone drone) {
        // The LASTPRODUCTCHOOSE preference is read before the null check, so a stored value of 14,
        // 15 or 16 returns true even for a null drone. When the preference is absent it defaults
        // to 0, and the check falls through to the air-code list.
        int productChoose = PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0);
        if (productChoose == 14 || productChoose == 15 || productChoose == 16) {
            return true;
        }
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        // Otherwise true for H717E, H717F, the eight H717SW codes and both H717T codes. These are
        // compared with the air code, not with the model name.
        if (H717E.equals(airCode) || H717SW.equals(airCode) || H717SWB.equals(airCode) || H717SWC.equals(airCode) || H717SWD.equals(airCode) || H717SWE.equals(airCode)
                || H717SWF.equals(airCode) || H717SWG.equals(airCode) || H717SWH.equals(airCode) || H717T.equals(airCode) || H717T3.equals(airCode)
                || H717F.equals(airCode)) {

            return true;
        }
        return false;
    }

    /**
     * Name-based: true for any of the four EE-family names, whatever the air code.
     * isCantainPW1002VerPlaneType calls this. isSupport64XZoom repeats the same four names but
     * also requires external 4G.
     */
    public static boolean isH717EE(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;


        if (H717EEOfficialName.equals(airName) || H717EFOfficialName.equals(airName) || H717EGOfficialName.equals(airName) || H717EHOfficialName.equals(airName)) {
            return true;
        }
        return false;
    }

    /**
     * Only the H717E code passes, the same result as isH717EAir and isH717EPlane.
     */
    public static boolean hasDisconnectionBehaviorAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717E.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * Exact match on H517AOfficialName. isSnTipPlaneType excludes this same name.
     */
    public static boolean isH517AOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H517AOfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * Exact match on H517POfficialName, one of the three names isSnTipPlaneType rejects.
     */
    public static boolean isH517POfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H517POfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * Exact match on H117MOfficialName; the corresponding air code check is isH117MAir.
     */
    public static boolean isH117MOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H117MOfficialName.equals(airName)) return true;
        return false;
    }

    /**
     * Only H817DOfficialName passes. The DR and DRB names are separate strings and return false
     * here.
     */
    public static boolean isH817DOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H817DOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on the DR name. The DRB spelling is handled by isH817DRBOfficialAir.
     */
    public static boolean isH817DROfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H817DROfficialName.equals(airName);
    }

    /**
     * Exact match on H817DRBOfficialName.
     */
    public static boolean isH817DRBOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H817DRBOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on H817CYOfficialName. The CR name, which has an extra trailing letter, does not
     * pass.
     */
    public static boolean isH817CYOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H817CYOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on H817CROfficialName.
     */
    public static boolean isH817CROfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H817CROfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on H817YPOfficialName.
     */
    public static boolean isH817YPOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H817YPOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on H817C9OfficialName.
     */
    public static boolean isH817C9OfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H817C9OfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on H717COfficialName, the name paired with the H717CK air code.
     */
    public static boolean isH717COfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;
        if (H717COfficialName.equals(airName))
            return true;
        return false;
    }

    /**
     * Exact match on H717CPOfficialName.
     */
    public static boolean isH717CPOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717CPOfficialName.equals(airName))
            return true;
        return false;
    }

    /**
     * Exact match on H717DOfficialName. The DR, DRB, DRC and DRD names are distinct strings.
     */
    public static boolean isH717DOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;
        if (H717DOfficialName.equals(airName))
            return true;
        return false;
    }

    /**
     * Exact match on the LY name. The LYG and LYH spellings are tested by their own methods.
     */
    public static boolean isH717LYOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717LYOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on the LYC name. The LYCH spelling is tested by isH717LYCHCOfficialAir.
     */
    public static boolean isH717LYCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717LYCOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Name-based: the eight SW spellings plus both T names, ten in all. The air code is not read,
     * unlike isDetect717SW, which also requires code H717LYC.
     */
    public static boolean isH717SWOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;
        if (H717SWOfficialName.equals(airName) || H717SWBOfficialName.equals(airName) || H717SWCOfficialName.equals(airName) || H717SWDOfficialName.equals(airName) ||
                H717SWEOfficialName.equals(airName) || H717SWFOfficialName.equals(airName) || H717SWGOfficialName.equals(airName) || H717SWHOfficialName.equals(airName) ||
                H717TOfficialName.equals(airName) || H717T3OfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on the SWB name. isH717SWOfficialAir also accepts it as part of its list.
     */
    public static boolean isH717SWBOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SWBOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on the SWC name.
     */
    public static boolean isH717SWCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if (H717SWCOfficialName.equals(airName))
            return true;

        return false;
    }

    /**
     * Exact match on the SWD name, which differs from the SWC name only in letter case.
     */
    public static boolean isH717SWDOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717SWDOfficialName.equals(airName);
    }

    /**
     * Exact match on the SWE name.
     */
    public static boolean isH717SWEOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717SWEOfficialName.equals(airName);
    }

    /**
     * Exact match on the SWF name, which differs from the SWE name only in letter case.
     */
    public static boolean isH717SWFOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;
        return H717SWFOfficialName.equals(airName);
    }

    /**
     * Exact match on the SWG name.
     */
    public static boolean isH717SWGOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717SWGOfficialName.equals(airName);
    }

    /**
     * Exact match on the SWH name.
     */
    public static boolean isH717SWHOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717SWHOfficialName.equals(airName);
    }

    /**
     * Exact match on the T name. isNotShowStrugglingModeType accepts this name and the T3 name.
     */
    public static boolean isH717TOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717TOfficialName.equals(airName);
    }

    /**
     * Exact match on the T3 name, which differs from the T name only in letter case.
     */
    public static boolean isH717T3OfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717T3OfficialName.equals(airName);
    }

    public static boolean isH717DRCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717DROfficialName.equals(airName);
    }

    /**
     * Exact match on H717DRBOfficialName.
     */
    public static boolean isH717DRBCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717DRBOfficialName.equals(airName);
    }

    /**
     * Exact match on H717DRCOfficialName.
     */
    public static boolean isH717DRCCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717DRCOfficialName.equals(airName);
    }

    /**
     * Exact match on H717DRDOfficialName.
     */
    public static boolean isH717DRDCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717DRDOfficialName.equals(airName);
    }

    /**
     * Exact match on H717EBOfficialName.
     */
    public static boolean isH717EBCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717EBOfficialName.equals(airName);
    }

    /**
     * Exact match on H717GOfficialName. There is no H717G air-code predicate; H717G is not in
     * CODE2PLANE.
     */
    public static boolean isH717GCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717GOfficialName.equals(airName);
    }

    /**
     * Exact match on the LYCH name.
     */
    public static boolean isH717LYCHCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717LYCHOfficialName.equals(airName);
    }

    /**
     * Exact match on the FH name.
     */
    public static boolean isH717FHCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717FHOfficialName.equals(airName);
    }

    /**
     * Exact match on the FK name, which carries a trailing dot.
     */
    public static boolean isH717FKCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717FKOfficialName.equals(airName);
    }

    /**
     * Exact match on H717ECOfficialName.
     */
    public static boolean isH717ECCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717ECOfficialName.equals(airName);
    }

    /**
     * Exact match on H717EDOfficialName.
     */
    public static boolean isH717EDCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717EDOfficialName.equals(airName);
    }

    /**
     * Only the EE name itself passes, unlike isH717EE, which accepts all four family names.
     */
    public static boolean isH717EEOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717EEOfficialName.equals(airName);
    }

    /**
     * Exact match on the EF name.
     */
    public static boolean isH717EFOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717EFOfficialName.equals(airName);
    }

    /**
     * 型号名为"ACE SE R"
     */
    public static boolean isH717LYGCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717LYGOfficialName.equals(airName);
    }

    /**
     * 型号名为"AceSe R"
     */
    public static boolean isH717LYHCOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717LYHOfficialName.equals(airName);
    }

    public static boolean isH717ECOfficialAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717EOfficialName.equals(airName);
    }


    /**
     * True exactly for the seventeen codes at keys "7" to "23" of CODE2PLANE. The codes at keys
     * "0" to "6", H501M itself among them, return false.
     */
    public static boolean isUse501MProtocol(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H517P.equals(airCode) ||
                H717CK.equals(airCode) ||
                H517A.equals(airCode) ||
                H117M.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717CP.equals(airCode)) {
            return true;
        }
        return false;
    }


    /**
     * Eight codes, one of which is H211A. H211A has no CODE2PLANE entry and is tested by no other
     * predicate in this class.
     */
    public static boolean isUse501MProtocolV2(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717CK.equals(airCode) ||
                H211A.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode) ||
                H817C9.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * Twelve codes: the six H817 codes plus H717D, H717DR, H717F, H717E, H717LY and H717LYC.
     * isH717Type is this set plus H717CK and H717CP.
     */
    public static boolean isDetect817(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * Takes a raw code string rather than a drone, so it also works on values such as those in
     * CODE2PLANE. H517A and H517P are delegated to isDetect517PlaneType, then H117M is accepted.
     * Anything else, including null or an empty string, gives false.
     */
    public static boolean isDetect517or117PlaneType(String custonmCode) {
        if (TextUtils.isEmpty(custonmCode)) {
            return false;
        }
        if (isDetect517PlaneType(custonmCode)) {
            return true;
        } else if (H117M.equals(custonmCode)) {
            return true;
        }
        return false;
    }

    /**
     * 除ZINO2、ZINO2+、ZinoPro+之外的型号名
     */
    public static boolean isSnTipPlaneType(String code2Plane) {
        // Takes a model name and inverts the usual sense: any non-empty name is true unless it is
        // one of the three listed. For example, H817DOfficialName gives true and H517POfficialName
        // gives false; a null or empty name also gives false.
        if (TextUtils.isEmpty(code2Plane)) {
            return false;
        }
        if (code2Plane.equals(H517AOfficialName)) {
            return false;
        } else if (code2Plane.equals(H517POfficialName)) {
            return false;
        } else if (code2Plane.equals(H117MOfficialName)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the same three codes from the drone that isDetect517or117PlaneType takes as a string:
     * H517A, H117M or H517P.
     */
    public static boolean is517or117Plane(AlretraDrone drone) {
        if (drone == null) return false;
        String aircode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(aircode)) return false;
        if (H517A.equals(aircode) ||
                H117M.equals(aircode) ||
                H517P.equals(aircode)) {
            return true;
        }
        return false;
    }

    /**
     * String helper that isPIDParameterPlaneType, isCantainPWVerPlaneType and
     * isDetect517or117PlaneType build on. Only H517A and H517P pass.
     */
    public static boolean isDetect517PlaneType(String custonmCode) {
        if (TextUtils.isEmpty(custonmCode)) {
            return false;
        }
        if (H517A.equals(custonmCode) ||
                H517P.equals(custonmCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否含有跟踪pid优化参数飞机类型
     */
    public static boolean isPIDParameterPlaneType(AlretraDrone drone) {
        // Negative test: any non-empty code other than H517A, H517P and H117M is true, including
        // codes with no CODE2PLANE entry. A null drone or an empty code is still false.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return !isDetect517PlaneType(airCode) && !H117M.equals(airCode);
    }

    /**
     * 是否视频图片推流飞机类型
     */
    public static boolean isVideoOrPicPlaneType(AlretraDrone drone) {
        // Four codes: H817D, H817DR, H817C9 and H717D. H717DR and H717E are not included, unlike
        // in isStreamOffAir.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * Six codes: the list from isVideoOrPicPlaneType plus H717DR and H717E. isFpvLowLatType1080P,
     * isDetect817DorC9or717D and isFunctionPlaneTypeOne accept exactly the same set.
     */
    public static boolean isStreamOffAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * 起飞前没有FPV视频图像的飞机类型
     */
    public static boolean isNoFPVBeforeTakeoffAir(AlretraDrone drone) {
        // H817D, H817DR and H817C9 only, the same set as isDetect817DorC9.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Same six codes as isStreamOffAir, so the two return the same result for any drone.
     */
    public static boolean isDetect817DorC9or717D(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * H717LYC且型号名属于H717SW、H717T系列
     */
    public static boolean isDetect717SW(AlretraDrone drone) {
        // Both identifiers must be non-empty. The code must be exactly H717LYC and the name one of
        // the ten SW or T spellings. For example, code H717LYC with the LYC name returns false,
        // and code H717F with an SW name also returns false.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (airCode.equals(H717LYC)) {
            if (H717SWOfficialName.equals(airName) || H717SWBOfficialName.equals(airName) || H717SWCOfficialName.equals(airName) || H717SWDOfficialName.equals(airName) ||
                    H717SWEOfficialName.equals(airName) || H717SWFOfficialName.equals(airName) || H717SWGOfficialName.equals(airName) || H717SWHOfficialName.equals(airName) ||
                    H717TOfficialName.equals(airName) || H717T3OfficialName.equals(airName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 变焦信息,6倍数字变焦
     */
    public static boolean isSupport6XZoom(AlretraDrone drone) {
        // Five codes pass directly. H717E is delegated to isH717ESupport6XZoom, so an H717E drone
        // passes only while its 4G module is not external.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                isH717ESupport6XZoom(drone)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 变焦信息,6倍数字变焦(H717E且非外置4G)
     */
    public static boolean isH717ESupport6XZoom(AlretraDrone drone) {
        // getIsExternal4G() is compared with 1, and any other value, including 0, counts as not
        // external. Example: code H717E with 0 returns true, and with 1 returns false. Because &&
        // short-circuits, air4GData is read only when the code is H717E.
        if (drone == null) return false;

        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717E.equals(airCode)
                && drone.air4GData.getIsExternal4G() != 1
        ) {
            return true;
        }
        return false;
    }

    /**
     * 变焦信息,64倍数字变焦(H717EE系列且外置4G)
     */
    public static boolean isSupport64XZoom(AlretraDrone drone) {
        // Keyed on the model name, not the air code: one of the four EE-family names plus
        // getIsExternal4G() equal to 1. This is the opposite 4G condition to isH717ESupport6XZoom,
        // so an H717E-coded drone with an EE-family name gets 64X while external and 6X otherwise.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        if ((H717EEOfficialName.equals(airName)
                || H717EFOfficialName.equals(airName)
                || H717EGOfficialName.equals(airName)
                || H717EHOfficialName.equals(airName))
                && drone.air4GData.getIsExternal4G() == 1
        ) {
            return true;
        }
        return false;
    }

    /**
     * Plain negation of isSupport6XZoom, so it is true for a null drone, an empty code and every
     * code outside the 6X list. For example, H817CY gives true and H817D gives false.
     */
    public static boolean isSupport6XFixedZoom(AlretraDrone drone) {
        return !isSupport6XZoom(drone);
    }

    /**
     * 只支持3倍离散变焦
     */
    public static boolean isSupport3XFixedZoom(AlretraDrone drone) {
        // Four codes. This check is independent of isSupport6XFixedZoom, so for H817CY both this
        // method and isSupport6XFixedZoom return true.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H817CY.equals(airCode) ||
                H817YP.equals(airCode) ||
                H717CK.equals(airCode) ||
                H717CP.equals(airCode)) {
            return true;
        }

        return false;
    }

    /**
     * Same six codes as isStreamOffAir.
     */
    public static boolean isFpvLowLatType1080P(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * 无需进行EV调节的机型，测试模式下除外
     */
    public static boolean isNotEVAdjustmentPlaneType(AlretraDrone drone) {
        // For the six listed codes the answer depends on Utils.isTestMode(): false in test mode
        // and true otherwise. Codes outside the list return false in either mode.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H817D.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode)) {

            if (Utils.isTestMode()) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否为support detect的飞机类型
     */
    public static boolean isDetect817DorC9or717(AlretraDrone drone) {
        // Eight codes: the six from isStreamOffAir plus H717CK and H717CP.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode) ||
                H717CK.equals(airCode) ||
                H717CP.equals(airCode)) {
            return true;
        }

        return false;
    }

    /**
     * H817D, H817DR and H817C9, the same set as isNoFPVBeforeTakeoffAir.
     */
    public static boolean isDetect817DorC9(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode)) {
            return true;
        }

        return false;
    }

    /**
     * H717和H817机型
     */
    public static boolean isH717Type(AlretraDrone drone) {
        // Fourteen codes, exactly those at keys "10" to "23" of CODE2PLANE, so the older H517 and
        // H117 codes return false. isH817WindType and isCloudAdvancedSetPlaneType accept the same
        // set.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode)
        ) {
            return true;
        }

        return false;
    }

    /**
     * Nine codes: the six H817 codes plus H717CK, H717CP and H717D. H717DR, H717E, H717F, H717LY
     * and H717LYC return false, although isH717Type includes them.
     */
    public static boolean is717BatType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode)
        ) {
            return true;
        }

        return false;
    }

    /**
     * Same seventeen codes as isUse501MProtocol, keys "7" to "23". The six older codes at keys "0"
     * to "6" give false.
     */
    public static boolean isAllAirType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H517A.equals(airCode) ||
                H517P.equals(airCode) ||
                H117M.equals(airCode) ||
                H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode)
        ) {
            return true;
        }

        return false;
    }


    /**
     * H717和H817机型
     */
    public static boolean isH817WindType(AlretraDrone drone) {
        // Same fourteen codes as isH717Type, listed in another order.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717CK.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H717CP.equals(airCode)

        ) {
            return true;
        }

        return false;
    }


    /**
     * Eight codes. H717D, H717DR, H717E, H817D, H817DR and H817C9, the codes isStreamOffAir
     * accepts, all return false here.
     */
    public static boolean isDetectV2(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717CK.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H717F.equals(airCode) ||
                H717CP.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Five codes: the isStreamOffAir set without H717E.
     */
    public static boolean isShowColorLayPhoneAirs(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否重置相机参数类飞机
     */
    public static boolean isResetCameraParameterPlaneType(AlretraDrone drone) {
        // Ten codes. H717CK, H717CP, H817CY and H817YP return false, and so do the H517 and H117
        // codes.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817CR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Eight codes, the same set as isResolutionPlaneType, isSdcardFormat717, isSendFkParams and
     * isDetect817DorC9or717.
     */
    public static boolean isHT018FPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode)) {
            return true;
        }
        return false;

    }

    /**
     * This drone overload and the string overload below accept the same five codes. The string
     * form lets a caller test a code it holds without a drone.
     */
    public static boolean isACE717PlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * Same five codes as the drone overload. A null or empty string returns false.
     */
    public static boolean isACE717PlaneType(String custonmCode) {
        if (TextUtils.isEmpty(custonmCode)) return false;
        if (H717CK.equals(custonmCode) ||
                H717CP.equals(custonmCode) ||
                H717D.equals(custonmCode) ||
                H717DR.equals(custonmCode) ||
                H717E.equals(custonmCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否存在 pw版本协议
     */
    public static boolean isCantainPWVerPlaneType(AlretraDrone drone) {
        // True for H517A, H517P or H117M, the same result as isDetect517or117PlaneType applied to
        // the drone's code.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return isDetect517PlaneType(airCode) || H117M.equals(airCode);
    }

    /**
     * 是否存在 pw1002版本协议
     */
    public static boolean isCantainPW1002VerPlaneType(AlretraDrone drone) {
        // Mixes both identifiers. Four air codes are tested, and the last clause reads the model
        // name through isH717EE, so a drone with any non-empty air code but an EE-family name also
        // passes.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717SW.equals(airCode) ||
                H717SL.equals(airCode) ||
                isH717EE(drone)) {
            return true;
        }
        return false;
    }



    /**
     * Only H117M passes, the same result as isH117MAir.
     */
    public static boolean is117PlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H117M.equals(airCode)) {
            return true;
        }
        return false;
    }


    /**
     * 是否为图片数据使用旧解码方式的机型
     */
    public static boolean isOldPicDecodePlaneType(AlretraDrone drone) {
        // Seven codes: the three H517 and H117 codes plus H817CY, H817YP, H817D and H817C9.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H117M.equals(airCode) ||
                H517A.equals(airCode) ||
                H517P.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817D.equals(airCode) ||
                H817C9.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 是否存在 TOF版本协议
     */
    public static boolean isCantainTOFVerPlaneType(AlretraDrone drone) {
        // There is no empty check here because isDetect517or117PlaneType already returns false for
        // a null or empty code. The result matches isCantainPWVerPlaneType.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (isDetect517or117PlaneType(airCode)) {
            return true;
        }
        return false;
    }

    /**
     * 是否显示calibrate root
     */
    public static boolean isCalibrationRootPlaneType(AlretraDrone drone) {
        // Five H817 codes. H817D is the one H817 code that returns false.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        if (H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode) ||
                H817DR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * All six H817 codes, the same set as is817SeriesPlaneType.
     */
    public static boolean isBattery2PlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Five codes: H817D, H817C9, H717D, H817YP and H717CP.
     */
    public static boolean isDarkModeType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817D.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H817YP.equals(airCode) ||
                H717CP.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Three codes: H717CK, H717CP and H717D.
     */
    public static boolean isBattery3PlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        if (H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 是否频率相关
     */
    public static boolean isChannelSetPlaneType(AlretraDrone drone) {
        // H517A, H517P and H117M through the string helper, plus H817CY and H817YP.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return AirType.isDetect517or117PlaneType(airCode) ||
                H817CY.equals(airCode) ||
                H817YP.equals(airCode)
                ;
    }

    /**
     * 是否fpv相关
     */
    public static boolean isFPVSetPlaneType(AlretraDrone drone) {
        // Seven codes. H717D, H717DR, H717E, H717F and the H817D, H817DR and H817C9 codes return
        // false.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode)
                ;
    }

    /**
     * Same fourteen codes as isH717Type.
     */
    public static boolean isCloudAdvancedSetPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;
        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717F.equals(airCode) ||
                H717E.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode) ||
                H817YP.equals(airCode) ||
                H817C9.equals(airCode)
                ;
    }


    /**
     * 是否支持辅助飞行功能
     */
    public static boolean isAssistedFlightPlaneType(AlretraDrone drone) {
        // Combines five air codes with three model names. The air code is checked first, so an
        // empty code gives false; after that, an S, SH or SY name passes whatever the code is.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        H717D.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717E.equals(airCode) ||
                        isH717SOfficialAir(drone) ||
                        isH717SHOfficialAir(drone) ||
                        isH717SYOfficialAir(drone)
                ;
    }

    /**
     * 是否支持避障信息
     */
    public static boolean isAvoidanceFeaturesPlaneType(AlretraDrone drone) {
        // Three codes: H717D, H717DR and H717E. isAvoidancePlaneType extends this set.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H717D.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717E.equals(airCode)
                ;
    }

    /**
     * 是否有自动夜景模式，目前没有机型支持
     */
    public static boolean isAutoNightModePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return false;
    }

    /**
     * Three codes: H817DR, H717DR and H717E.
     */
    public static boolean is817or717DRModePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817DR.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717E.equals(airCode)
                ;
    }

    /**
     * Four codes: the three from is817or717DRModePlaneType plus H717F.
     */
    public static boolean isTrackContrastHW(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817DR.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717F.equals(airCode) ||
                        H717E.equals(airCode)
                ;
    }

    /**
     * Only H717E passes, the same result as isH717EAir.
     */
    public static boolean isH717EPlane(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H717E.equals(airCode)) {
            return true;
        }
        return false;
    }


    /**
     * 是否支持避障信息
     */
    public static boolean isAvoidancePlaneType(AlretraDrone drone) {
        // Adds H817D and H817DR to the codes of isAvoidanceFeaturesPlaneType, plus the same three
        // S-family names that isAssistedFlightPlaneType accepts.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H717D.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717E.equals(airCode) ||
                        H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        isH717SOfficialAir(drone) ||
                        isH717SHOfficialAir(drone) ||
                        isH717SYOfficialAir(drone)
                ;
    }

    /**
     * Two codes only: H717LY and H817CR.
     */
    public static boolean isSetShow4GPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return

                H717LY.equals(airCode) ||
                        H817CR.equals(airCode)
                ;
    }

    /**
     * Name-based, nineteen names: the fifteen accepted by isTypesOfH717SAir plus the four
     * EE-family names.
     */
    public static boolean isNewRESFPSAgreementAir(AlretraDrone drone) {
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) return false;

        return
                H717SOfficialName.equals(modelName) ||
                        H717SLOfficialName.equals(modelName) ||
                        H717SWOfficialName.equals(modelName) ||
                        H717SWBOfficialName.equals(modelName) ||
                        H717SWCOfficialName.equals(modelName) ||
                        H717SWDOfficialName.equals(modelName) ||
                        H717SWEOfficialName.equals(modelName) ||
                        H717SWFOfficialName.equals(modelName) ||
                        H717SWGOfficialName.equals(modelName) ||
                        H717SWHOfficialName.equals(modelName) ||
                        H717TOfficialName.equals(modelName) ||
                        H717T3OfficialName.equals(modelName) ||
                        H717SHOfficialName.equals(modelName) ||
                        H717SYOfficialName.equals(modelName) ||
                        H717SLBOfficialName.equals(modelName) ||
                        H717EEOfficialName.equals(modelName)||
                        H717EFOfficialName.equals(modelName)||
                        H717EGOfficialName.equals(modelName)||
                        H717EHOfficialName.equals(modelName)
                ;
    }

    /**
     * Fifteen names: S, SL, SLB, SH, SY, the eight SW spellings and both T names. The air code is
     * not read.
     */
    public static boolean isTypesOfH717SAir(AlretraDrone drone) {
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) return false;

        return
                H717SOfficialName.equals(modelName) ||
                        H717SLOfficialName.equals(modelName) ||
                        H717SWOfficialName.equals(modelName) ||
                        H717SWBOfficialName.equals(modelName) ||
                        H717SWCOfficialName.equals(modelName) ||
                        H717SWDOfficialName.equals(modelName) ||
                        H717SWEOfficialName.equals(modelName) ||
                        H717SWFOfficialName.equals(modelName) ||
                        H717SWGOfficialName.equals(modelName) ||
                        H717SWHOfficialName.equals(modelName) ||
                        H717TOfficialName.equals(modelName) ||
                        H717T3OfficialName.equals(modelName) ||
                        H717SHOfficialName.equals(modelName) ||
                        H717SYOfficialName.equals(modelName) ||
                        H717SLBOfficialName.equals(modelName)
                ;
    }

    /**
     * Same fifteen names as isTypesOfH717SAir in another order, so the two return the same result
     * for any drone.
     */
    public static boolean isH170AIsoAndShutter(AlretraDrone drone) {
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) return false;

        return
                H717SLOfficialName.equals(modelName) ||
                        H717SLBOfficialName.equals(modelName) ||
                        H717SHOfficialName.equals(modelName) ||
                        H717SWOfficialName.equals(modelName) ||
                        H717SWBOfficialName.equals(modelName) ||
                        H717SWCOfficialName.equals(modelName) ||
                        H717SWDOfficialName.equals(modelName) ||
                        H717SWEOfficialName.equals(modelName) ||
                        H717SWFOfficialName.equals(modelName) ||
                        H717SWGOfficialName.equals(modelName) ||
                        H717SWHOfficialName.equals(modelName) ||
                        H717TOfficialName.equals(modelName) ||
                        H717T3OfficialName.equals(modelName) ||
                        H717SYOfficialName.equals(modelName) ||
                        H717SOfficialName.equals(modelName)
                ;
    }


    /**
     * A non-empty air code is needed even though most terms test names. Twelve name checks cover
     * SL, SLB, the SW names and both T names, and then the codes H717D, H717DR and H717E. For
     * example, code H717E with any name returns true.
     */
    public static boolean isSDAndInternalStoragePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                isH717SLOfficialAir(drone) ||
                        isH717SLBOfficialAir(drone) ||
                        isH717SWOfficialAir(drone) ||
                        isH717SWBOfficialAir(drone) ||
                        isH717SWCOfficialAir(drone) ||
                        isH717SWDOfficialAir(drone) ||
                        isH717SWEOfficialAir(drone) ||
                        isH717SWFOfficialAir(drone) ||
                        isH717SWGOfficialAir(drone) ||
                        isH717SWHOfficialAir(drone) ||
                        isH717TOfficialAir(drone) ||
                        isH717T3OfficialAir(drone) ||
                        H717D.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717E.equals(airCode)

                ;
    }


    /**
     * Builds on isSDAndInternalStoragePlaneType and also needs the current storage mode to equal
     * the internal value of VPS_SD_SELECT_E. Because && short-circuits, sdCardStatus is read only
     * for types that support both storages.
     */
    public static boolean isStoragePlaneType(AlretraDrone drone) {
        if (drone == null) return false;


        return
                isSDAndInternalStoragePlaneType(drone)
                        && drone.sdCardStatus.getStorageMode() == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.getValue()

                ;
    }

    /**
     * Eight codes: the six H817 codes plus H717LY and H717LYC.
     */
    public static boolean isMiniPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        H817CY.equals(airCode) ||
                        H817CR.equals(airCode) ||
                        H717LY.equals(airCode) ||
                        H717LYC.equals(airCode) ||
                        H817YP.equals(airCode) ||
                        H817C9.equals(airCode)
                ;
    }

    /**
     * Eleven codes. H717CK, H717CP and H717D return false.
     */
    public static boolean isParallelFollowPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        H817CY.equals(airCode) ||
                        H817CR.equals(airCode) ||
                        H817YP.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717F.equals(airCode) ||
                        H717E.equals(airCode) ||
                        H817C9.equals(airCode) ||
                        H717LY.equals(airCode) ||
                        H717LYC.equals(airCode)

                ;
    }

    /**
     * 是否H264解码的飞机
     */
    public static boolean isH264DeCodePlaneType(AlretraDrone drone) {
        // Same eight codes as isMiniPlaneType and isH265DeCodePlaneType.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        H817CY.equals(airCode) ||
                        H817CR.equals(airCode) ||
                        H717LY.equals(airCode) ||
                        H717LYC.equals(airCode) ||
                        H817YP.equals(airCode) ||
                        H817C9.equals(airCode)

                ;
    }

    /**
     * 是否支持265解码的型号
     */
    public static boolean isH265DeCodePlaneType(AlretraDrone drone) {
        // Same eight codes as isH264DeCodePlaneType, so the two checks always agree.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        H817CY.equals(airCode) ||
                        H817CR.equals(airCode) ||
                        H717LY.equals(airCode) ||
                        H717LYC.equals(airCode) ||
                        H817YP.equals(airCode) ||
                        H817C9.equals(airCode)
                ;
    }

    /**
     * Seven codes. isBatteryMorePlaneType, isSupportedBatteryUpgrade, isSupportedVerticalScreen,
     * isResetCameraParameters, is817DRAfterPlaneType, isSurroundTypePlaneType and isTOFAir accept
     * this same set.
     */
    public static boolean isBatteryUpdatePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H817CR.equals(airCode)
                ;
    }

    /**
     * Same seven codes as isBatteryUpdatePlaneType, in a different order.
     */
    public static boolean isBatteryMorePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H817DR.equals(airCode) ||
                H817CR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                ;
    }

    /**
     * Eight H717 codes. H717F and H717LY are included, but H717G and the SW and T codes are not.
     */
    public static boolean is717SeriesPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H717CK.equals(airCode) ||
                        H717CP.equals(airCode) ||
                        H717D.equals(airCode) ||
                        H717DR.equals(airCode) ||
                        H717F.equals(airCode) ||
                        H717E.equals(airCode)||
                        H717LY.equals(airCode) ||
                        H717LYC.equals(airCode)
                ;
    }

    /**
     * All six H817 codes. batteryDrainOpportunity does not use this list; it uses
     * is717SeriesPlaneType.
     */
    public static boolean is817SeriesPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817D.equals(airCode) ||
                        H817DR.equals(airCode) ||
                        H817CY.equals(airCode) ||
                        H817CR.equals(airCode) ||
                        H817YP.equals(airCode) ||
                        H817C9.equals(airCode)

                ;
    }

    /**
     * 717系列为3，其余为5
     */
    public static int batteryDrainOpportunity(AlretraDrone drone) {
        // Example: an H717E code gives 3, and an H817D code gives 5. A null drone, or an empty or
        // unknown code, also gives 5.
        if (drone == null) return 5;
        int DrainOpportunity = 5;
        if (is717SeriesPlaneType(drone)) {
            DrainOpportunity = 3;
        } else {
            DrainOpportunity = 5;
        }

        return DrainOpportunity;
    }

    public static boolean isH817DSoftwareVerType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        // Only for H817D: the three-part version array and the reported software version go to
        // Utils.checkITVersionTemp, and its result is returned. Every other code gives false
        // without the version being read.
        if (H817D.equals(airCode)) {
            String[] checkSoftwareVersion = {"2", "3", "1"};
            return Utils.checkITVersionTemp(checkSoftwareVersion, drone.airBaseParameters.getSoftwareVersion());
        }
        return false;
    }

    public static boolean isH817C9SoftwareVerType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        // Same scheme as isH817DSoftwareVerType, for H817C9 with its own version parts.
        if (H817C9.equals(airCode)) {
            String[] checkSoftwareVersion = {"2", "0", "2"};
            return Utils.checkITVersionTemp(checkSoftwareVersion, drone.airBaseParameters.getSoftwareVersion());
        }
        return false;
    }

    public static boolean isH717DSoftwareVerType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        // Same scheme for H717D; other codes, H717DR included, return false.
        if (H717D.equals(airCode)) {
            String[] checkSoftwareVersion = {"0", "1", "6"};
            return Utils.checkITVersionTemp(checkSoftwareVersion, drone.airBaseParameters.getSoftwareVersion());
        }
        return false;
    }

    /**
     * Same six codes as isStreamOffAir.
     */
    public static boolean isFunctionPlaneTypeOne(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode) ||
                H717DR.equals(airCode) ||
                H717E.equals(airCode)
                ;
    }

    /**
     * Five codes: H717CK, H717CP, H817CY, H817CR and H817YP. None of them is in
     * isFunctionPlaneTypeOne.
     */
    public static boolean isFunctionPlaneTypeTwo(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H817CY.equals(airCode) ||
                H817CR.equals(airCode) ||
                H817YP.equals(airCode)
                ;
    }


    /**
     * True for H717LY or H717LYC.
     */
    public static boolean is717LYAir(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717LY.equals(airCode) || H717LYC.equals(airCode);
    }

    /**
     * 开发者模式、测试模式或非海外版本时显示
     */
    public static boolean is717LYFunctionShow() {
        // Needs no drone. True when either developer preference flag is set, or when
        // Constants.isForeign() is false. Both flags default to false when absent.
        return (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false) ||
                PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false) ||
                !Constants.isForeign());
    }


    /**
     * Same seven codes as isBatteryUpdatePlaneType.
     */
    public static boolean isSupportedBatteryUpgrade(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H817CR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否支持垂直屏显示
     */
    public static boolean isSupportedVerticalScreen(AlretraDrone drone) {
        // Same seven codes as isBatteryUpdatePlaneType.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H817CR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }


    /**
     * 是否重置参数支持
     */
    public static boolean isResetCameraParameters(AlretraDrone drone) {
        // Same seven codes as isBatteryUpdatePlaneType. The differently named
        // isResetCameraParameterPlaneType and isResetCameraPlaneType use other lists.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H817CR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Same seven codes as isBatteryUpdatePlaneType.
     */
    public static boolean is817DRAfterPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H817CR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Same seven codes as isBatteryUpdatePlaneType.
     */
    public static boolean isSurroundTypePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H817CR.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * The seven-code list of isBatteryUpdatePlaneType without H817CR.
     */
    public static boolean isResetCameraPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        if (H817DR.equals(airCode) ||
                H717LY.equals(airCode) ||
                H717LYC.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 这些飞机带8GB内部存储
     */
    public static boolean is8GBPlaneType(AlretraDrone drone) {
        // Five codes: H817D, H817C9, H717D, H717DR and H717E.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H817D.equals(airCode) ||
                H817C9.equals(airCode)
                || H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                ;
    }

    /**
     * Six codes: H817DR, H717DR, H717F, H717E, H717LY and H717LYC.
     */
    public static boolean isFpvModePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H817DR.equals(airCode)
                || H717DR.equals(airCode)
                || H717F.equals(airCode)
                || H717E.equals(airCode)
                || H717LY.equals(airCode)
                || H717LYC.equals(airCode)
                ;
    }

    /**
     * Returns a height rather than a flag. H717LY and H717LYC give 120, and H517A, H517P and H117M
     * give 20. Any other code, a null drone or an empty code gives 80.
     */
    public static int isFlightdataDefaultHeight(AlretraDrone drone) {
        if (drone == null) return 80;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return 80;

        if (H717LY.equals(airCode) || H717LYC.equals(airCode)) {
            return 120;
        } else if (AirType.isDetect517or117PlaneType(airCode)) {
            return 20;
        } else {
            return 80;
        }
    }

    /**
     * Same eight codes as isHT018FPlaneType.
     */
    public static boolean isResolutionPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                || H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode)
                ;
    }

    /**
     * 按型号名判断是否清扫升级
     */
    public static boolean isCleanAirUpdatePlaneType(AlretraDrone drone) {
        // Name-based list of forty-six names. The F1 name and the H517 and H117 names are not in
        // it, so those give false.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717COfficialName.equals(airName) ||
                H717CPOfficialName.equals(airName) ||
                H717DOfficialName.equals(airName) ||
                H717DROfficialName.equals(airName) ||
                H717FOfficialName.equals(airName) ||
                H717FHOfficialName.equals(airName) ||
                H717FKOfficialName.equals(airName) ||
                H717SOfficialName.equals(airName) ||
                H717SHOfficialName.equals(airName) ||
                H717SYOfficialName.equals(airName) ||
                H717SLOfficialName.equals(airName) ||
                H717SLBOfficialName.equals(airName) ||
                H717SWOfficialName.equals(airName) ||
                H717SWBOfficialName.equals(airName) ||
                H717SWCOfficialName.equals(airName) ||
                H717SWDOfficialName.equals(airName) ||
                H717SWEOfficialName.equals(airName) ||
                H717SWFOfficialName.equals(airName) ||
                H717SWGOfficialName.equals(airName) ||
                H717SWHOfficialName.equals(airName) ||
                H717TOfficialName.equals(airName) ||
                H717T3OfficialName.equals(airName) ||
                H717EOfficialName.equals(airName) ||
                H717DRBOfficialName.equals(airName) ||
                H717DRCOfficialName.equals(airName) ||
                H717DRDOfficialName.equals(airName) ||
                H717EBOfficialName.equals(airName) ||
                H717GOfficialName.equals(airName) ||
                H717ECOfficialName.equals(airName) ||
                H717EDOfficialName.equals(airName) ||
                H717EEOfficialName.equals(airName) ||
                H717EFOfficialName.equals(airName) ||
                H717EGOfficialName.equals(airName) ||
                H717EHOfficialName.equals(airName) ||
                H717LYGOfficialName.equals(airName) ||
                H717LYHOfficialName.equals(airName) ||
                H817DOfficialName.equals(airName) ||
                H817DROfficialName.equals(airName) ||
                H817DRBOfficialName.equals(airName) ||
                H817CYOfficialName.equals(airName) ||
                H817CROfficialName.equals(airName) ||
                H717LYOfficialName.equals(airName) ||
                H717LYCOfficialName.equals(airName) ||
                H717LYCHOfficialName.equals(airName) ||
                H817YPOfficialName.equals(airName) ||
                H817C9OfficialName.equals(airName);
    }

    /**
     * 是否需要延时关闭摄像头功能
     */
    public static boolean isDelayCamSuspendPlaneType(AlretraDrone drone) {
        // Nine codes: the isHT018FPlaneType set plus H117M.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                || H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H117M.equals(airCode)

                ;
    }

    /**
     * 是否支持远程固件升级功能
     */
    public static boolean isFirmwareRemoteUpdatePlaneType(AlretraDrone drone) {
        // Nine codes: the isHT018FPlaneType set plus H517P.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                || H517P.equals(airCode)
                || H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode)

                ;
    }

    /**
     * 是否支持sd卡格式化功能
     */
    public static boolean isSdcardFormat717(AlretraDrone drone) {
        // Same eight codes as isHT018FPlaneType.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                || H717CK.equals(airCode)
                || H717CP.equals(airCode)
                ;
    }

    /**
     * IT是否需要更新。
     */
    public static boolean isITNeddUpdate(AlretraDrone drone) {
        // The conditional operator inverts the list: the six listed codes give false, and every
        // other non-empty code gives true. For example, H717DR returns true and H717D returns
        // false. A null drone or an empty code is still false.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717CK.equals(airCode) ||
                H717CP.equals(airCode) ||
                H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode)
                || H717D.equals(airCode)

                ? false : true;
    }

    /**
     * 是否走一代固件升级
     */
    public static boolean isFirmwareUpdateV1PlaneType(AlretraDrone drone) {
        // Ten codes: the isHT018FPlaneType set plus H517P and H817DR. H817DR is already in that
        // set, so the list has ten distinct codes.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H517P.equals(airCode) ||
                H817D.equals(airCode) ||
                H817C9.equals(airCode) ||
                H817DR.equals(airCode) || H717CK.equals(airCode)


                ||
                H717CP.equals(airCode) ||
                H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                ;
    }

    /**
     * Same eight codes as isHT018FPlaneType.
     */
    public static boolean isSendFkParams(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H817D.equals(airCode) ||
                H817DR.equals(airCode) ||
                H817C9.equals(airCode) ||
                H717CK.equals(airCode)
                || H717CP.equals(airCode)
                || H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)

                ;
    }

    /**
     * Reads the controller name from relayHeartBeat, not the aircraft. The list is negated, so any
     * non-empty controller name other than HT018A, HT018P, HT016M and HT016MJ returns true.
     */
    public static boolean isGetRemoteActivation(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(airCode)) return false;

        return !(AirType.HT018AOfficialName.equals(airCode) || AirType.HT018POfficialName.equals(airCode) ||
                AirType.HT016MOfficialName.equals(airCode) || AirType.HT016MJOfficialName.equals(airCode));
    }

    /**
     * Requires a non-empty air code. isH717SLOfficialSeriesAir already covers every name the later
     * SW and T calls test, so the name terms together pass exactly the twelve series names. The
     * codes H717D, H717DR and H717E also pass.
     */
    public static boolean isUpdate717DParams(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                isH717SLOfficialSeriesAir(drone) || isH717SWOfficialAir(drone) || isH717SWBOfficialAir(drone)
                        ||
                        isH717SWCOfficialAir(drone) || isH717SWDOfficialAir(drone) || isH717SWEOfficialAir(drone)
                        ||
                        isH717SWFOfficialAir(drone) || isH717SWGOfficialAir(drone) || isH717SWHOfficialAir(drone)
                        ||
                        isH717TOfficialAir(drone) || isH717T3OfficialAir(drone) || H717D.equals(airCode)
                        || H717DR.equals(airCode)
                        || H717E.equals(airCode)
                ;
    }

    /**
     * Three codes: H717D, H717DR and H717E.
     */
    public static boolean isAir717DParams(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                ;
    }

    /**
     * True only for H717DR and H717E; the leading false adds nothing to the result.
     */
    public static boolean isCamFPVBit(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return false
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                ;
    }

    /**
     * Five codes: the isFpvModePlaneType set without H817DR.
     */
    public static boolean isSetFpvModeView(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return
                H717DR.equals(airCode)
                        || H717F.equals(airCode)
                        || H717E.equals(airCode)
                        || H717LY.equals(airCode)
                        || H717LYC.equals(airCode)
                ;
    }

    /**
     * Five codes, among them H717SW and H717SL. These two are compared as air codes, not as model
     * names.
     */
    public static boolean isSet717BzUpdateTips(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return H717D.equals(airCode)
                || H717DR.equals(airCode)
                || H717E.equals(airCode)
                || H717SW.equals(airCode)
                || H717SL.equals(airCode)
                ;
    }

    /**
     * True for H817D or H817C9.
     */
    public static boolean is817Dor817C9AirPlanType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return H817D.equals(airCode)
                || H817C9.equals(airCode)
                ;
    }

    /**
     * True for H817D or H817DR.
     */
    public static boolean is817Dor817DRAirPlanType(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return H817D.equals(airCode)
                || H817DR.equals(airCode)
                ;
    }

    /**
     * 是否有FN按键的飞机
     */
    public static boolean isRemoteControlFNSetAir(AlretraDrone drone) {
        // The conditional operator binds more loosely than ||, so the eleven name checks together
        // form its condition. Any SL, SLB, SW or T name forces false; otherwise codes H717F,
        // H717LY and H717LYC give true. For example, code H717LYC with an SW name returns false,
        // and with the LYC name returns true.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;


        return isH717SLOfficialSeriesAir(drone)
                || isH717SWOfficialAir(drone)
                || isH717SWBOfficialAir(drone)
                || isH717SWCOfficialAir(drone)
                || isH717SWDOfficialAir(drone)
                || isH717SWEOfficialAir(drone)
                || isH717SWFOfficialAir(drone)
                || isH717SWGOfficialAir(drone)
                || isH717SWHOfficialAir(drone)
                || isH717TOfficialAir(drone)
                || isH717T3OfficialAir(drone)
                ? false :
                H717F.equals(airCode)
                        || H717LY.equals(airCode)
                        || H717LYC.equals(airCode)
                ;
    }

    /**
     * Controller name check. The literals are the same strings as HT018GAOfficialName and
     * HT018GBOfficialName.
     */
    public static boolean isH717SLRC(AlretraDrone drone) {
        if (drone == null) return false;
        String airCode = drone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(airCode)) return false;

        return "HT018GA".equals(airCode) || "HT018GB".equals(airCode);
    }


    /**
     * 是否为TOF类型
     */
    public static boolean isTOFAir(AlretraDrone drone) {
        // Same seven codes as isBatteryUpdatePlaneType.
        if (drone == null) return false;
        String airCode = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airCode)) return false;

        return
                H817DR.equals(airCode) ||
                        H817CR.equals(airCode) ||
                        H717LY.equals(airCode) || H717DR.equals(airCode) || H717LYC.equals(airCode)
                        || H717E.equals(airCode)
                        || H717F.equals(airCode)
                ;
    }

    /**
     * 是否支持Ultra HD Mode模式画质
     */
    public static boolean isSupportUltraHDModeAir(AlretraDrone drone) {
        // Fifteen names: the four EE-family names, SL, the eight SW spellings and both T names.
        // SLB and the S, SH and SY names return false.
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return
                H717EEOfficialName.equals(airName) ||
                        H717EFOfficialName.equals(airName) ||
                        H717EGOfficialName.equals(airName) ||
                        H717EHOfficialName.equals(airName)
                        ||

                        H717SLOfficialName.equals(airName) ||
                        H717SWOfficialName.equals(airName) ||
                        H717SWBOfficialName.equals(airName) ||
                        H717SWCOfficialName.equals(airName) ||
                        H717SWDOfficialName.equals(airName) ||
                        H717SWEOfficialName.equals(airName) ||
                        H717SWFOfficialName.equals(airName) ||
                        H717SWGOfficialName.equals(airName) ||
                        H717SWHOfficialName.equals(airName) ||
                        H717TOfficialName.equals(airName) ||
                        H717T3OfficialName.equals(airName)
                ;
    }


    /**
     * Reads the model name directly, so the drone must be non-null. Sixteen names pass: the H517
     * and H117 names, seven H817 names and the C, CP, D, LY, LYG and LYH names.
     */
    public static boolean isShowNoFlyAreaOldAir(AlretraDrone drone) {
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) {
            return false;
        }

        return AirType.H517AOfficialName.equals(airName) ||
                AirType.H517POfficialName.equals(airName) ||
                AirType.H117MOfficialName.equals(airName) ||
                AirType.H817DOfficialName.equals(airName) ||
                AirType.H817CYOfficialName.equals(airName) ||
                AirType.H817C9OfficialName.equals(airName) ||
                AirType.H817YPOfficialName.equals(airName) ||

                AirType.H817DROfficialName.equals(airName) ||
                AirType.H817DRBOfficialName.equals(airName) ||
                AirType.H817CROfficialName.equals(airName) ||

                AirType.H717COfficialName.equals(airName) ||
                AirType.H717CPOfficialName.equals(airName) ||
                AirType.H717DOfficialName.equals(airName) ||
                AirType.H717LYOfficialName.equals(airName) ||
                AirType.H717LYGOfficialName.equals(airName)||
                AirType.H717LYHOfficialName.equals(airName)
        ;
    }

    /**
     * Controller name check on the six HT19 names.
     */
    public static boolean isHT19Control(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(airName)) return false;

        return AirType.HT19PXOfficialName.equals(airName)
                || AirType.HT19NAOfficialName.equals(airName)
                || AirType.HT19NBOfficialName.equals(airName)
                || AirType.HT19PAOfficialName.equals(airName)
                || AirType.HT19PBOfficialName.equals(airName)
                || AirType.HT19PYOfficialName.equals(airName)
                ;
    }

    /**
     * 支持2.4G 单频切换
     */
    public static boolean isSupport24GSwitchRemote(AlretraDrone drone) {
        // Only the PX and PY controller names pass, a subset of isHT19Control.
        if (drone == null) return false;
        String airName = drone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(airName)) return false;

        return AirType.HT19PXOfficialName.equals(airName)
                || AirType.HT19PYOfficialName.equals(airName)
                ;
    }

    /**
     * 不需要合包发送，仅仅发送原始包即可
     */
    public static boolean isSendOnePackageRemote(AlretraDrone drone) {
        // Four controller names: PA, PB, PX and PY. The NA and NB names, which isHT19Control
        // accepts, return false.
        if (drone == null) return false;
        String airName = drone.relayHeartBeat.getH501m_modelName();
        if (TextUtils.isEmpty(airName)) return false;

        return AirType.HT19PAOfficialName.equals(airName)
                || AirType.HT19PBOfficialName.equals(airName)
                || AirType.HT19PXOfficialName.equals(airName)
                || AirType.HT19PYOfficialName.equals(airName)
                ;
    }

    /**
     * Drone overload: reads the model name and accepts only the T and T3 names.
     */
    public static boolean isNotShowStrugglingModeType(AlretraDrone drone) {
        if (drone == null) return false;
        String airName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(airName)) return false;

        return H717TOfficialName.equals(airName) ||
                H717T3OfficialName.equals(airName);
    }

    /**
     * String overload with the same two names, for callers that hold a model name without a drone.
     */
    public static boolean isNotShowStrugglingModeType(String airName) {
        if (TextUtils.isEmpty(airName)) return false;

        return H717TOfficialName.equals(airName) ||
                H717T3OfficialName.equals(airName);
    }

    public static boolean isLockByBarometerErrorForAircraft(AlretraDrone drone) {
        return false;
    }
}
