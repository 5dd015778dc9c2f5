/*
 * Holds one user's email, point, limitation, limitation2 and checkin values as plain strings, with
 * a getter and setter for each and no checks or conversions.
 */
package com.bribetor.captchamoney.Model;

public class UserModel
{
    /**
     * Package access lets classes in this package change these fields without the setters.
     */
    String email,point, limitation, limitation2,checkin;

    /**
     * Leaves every field null until the setters fill them.
     */
    public UserModel()
    {

    }

    /**
     * Stores each argument as given, nulls included.
     */
    public UserModel(String email, String point, String limitation,String limitation2,String checkin) {
        this.email = email;
        this.point = point;
        this.limitation = limitation;
        this.limitation2 = limitation2;
        this.checkin = checkin;
    }
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getLimitation() {
        return limitation;
    }

    public void setLimitation(String limitation) {
        this.limitation = limitation;
    }

    public String getLimitation2() {
        return limitation2;
    }

    public void setLimitation2(String limitation2) {
        this.limitation2 = limitation2;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }
}
