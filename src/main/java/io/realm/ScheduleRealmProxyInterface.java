/*
 * Declares a Realm getter and setter pair for each schedule field: enable and weekly flags, a
 * timeFrom to timeTo range held as long values, and one boolean per weekday.
 */
package io.realm;

public interface ScheduleRealmProxyInterface {
    public boolean realmGet$enable();
    public boolean realmGet$weekly();
    /**
     * timeFrom and timeTo are long; the interface sets no unit or ordering between them.
     */
    public long realmGet$timeFrom();
    public long realmGet$timeTo();
    /**
     * One flag per day, Monday through Sunday.
     */
    public boolean realmGet$monday();
    public boolean realmGet$tuesday();
    public boolean realmGet$wednesday();
    public boolean realmGet$thursday();
    public boolean realmGet$friday();
    public boolean realmGet$saturday();
    public boolean realmGet$sunday();
    public void realmSet$enable(boolean value);
    public void realmSet$weekly(boolean value);
    public void realmSet$timeFrom(long value);
    public void realmSet$timeTo(long value);
    public void realmSet$monday(boolean value);
    public void realmSet$tuesday(boolean value);
    public void realmSet$wednesday(boolean value);
    public void realmSet$thursday(boolean value);
    public void realmSet$friday(boolean value);
    public void realmSet$saturday(boolean value);
    public void realmSet$sunday(boolean value);
}
