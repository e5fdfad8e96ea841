/*
 * An enum of ten constants named with three-letter country abbreviations; it has no fields or
 * methods.
 */
package com.elnotix.util;

public enum CountryEnum {
    CHN,USA,JPN,KOR,RUS,GER,GBR,FRA,CAN,AUS;
}
