/*
 * Value holder for one call's number: the raw number string, the BlockOrigin it came from, its
 * parsed libphonenumber PhoneNumber and a country ISO code. It does no parsing or checking itself.
 * Fields are filled either all at once by the four-argument constructor or one by one through
 * setters.
 */
package com.obralix.blockcallsms.block.mvp.model.entity;

import com.google.i18n.phonenumbers.Phonenumber;
import com.obralix.blockcallsms.block.common.BlockOrigin;

public class Call {
    private BlockOrigin blockOrigin;
    private String number;
    private Phonenumber.PhoneNumber normalizedNumber;
    private String countryISO;

    /**
     * Leaves every field null until the setters are called.
     */
    public Call() {
        //empty constructor
    }

    /**
     * The argument order is number, origin, parsed number, ISO code, which differs from the order
     * the fields are declared in.
     */
    public Call(String number, BlockOrigin blockOrigin, Phonenumber.PhoneNumber normalizedNumber, String countryISO) {
        this.number = number;
        this.blockOrigin = blockOrigin;
        this.normalizedNumber = normalizedNumber;
        this.countryISO = countryISO;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public BlockOrigin getBlockOrigin() {
        return blockOrigin;
    }

    public void setBlockOrigin(BlockOrigin blockOrigin) {
        this.blockOrigin = blockOrigin;
    }

    public Phonenumber.PhoneNumber getNormalizedNumber() {
        return normalizedNumber;
    }

    public void setNormalizedNumber(Phonenumber.PhoneNumber normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

}
