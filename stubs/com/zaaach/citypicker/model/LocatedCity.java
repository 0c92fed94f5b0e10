/**
 * Stand-in for citypicker's LocatedCity: the city the user is located in, listed first.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
