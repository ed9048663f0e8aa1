/*
 * Holds the address list Gson parses from the "Address" key; with no default, the getter returns
 * null when the key is absent.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The customer's saved delivery addresses.
 */
public class AddressListDO {
    @SerializedName("Address")
    public List<AddressDO> address;

    public List<AddressDO> getAddress() {
        return address;
    }
}
