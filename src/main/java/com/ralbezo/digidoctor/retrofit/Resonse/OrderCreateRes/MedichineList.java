/*
 * One medicine line inside an order-create reply, holding the name, power, unit contents, amount,
 * quantity, total and an alternate name.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderCreateRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedichineList {
    @SerializedName("medicine_name")
    @Expose
    private String medicineName;
    @SerializedName("power")
    @Expose
    private String power;
    @SerializedName("unit_contains")
    @Expose
    private String unitContains;
    /**
     * amount, quantity and total are strings, so arithmetic needs parsing first. A JSON number
     * such as 12.50 arrives as the text "12.50", and a missing key arrives as null, which makes
     * Double.parseDouble throw.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("alternate_for_medicine")
    @Expose
    private String alternateForMedicine;

    public String getMedicineName() {
        return medicineName;
    }

    public String getPower() {
        return power;
    }

    public String getUnitContains() {
        return unitContains;
    }

    public String getAmount() {
        return amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getAlternateForMedicine() {
        return alternateForMedicine;
    }
}
