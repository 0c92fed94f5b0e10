/**
 * Stand-in for citypicker's OnPickListener: told which row and city were picked.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();
}
