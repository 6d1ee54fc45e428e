/*
 * One test entry with a name, description and amount, all strings; amount needs parsing before it
 * can be summed, and any key the JSON omits reads back as null.
 */
package com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Test_Dia {
    @SerializedName("test_name")
    @Expose
    private String testName;
    @SerializedName("test_description")
    @Expose
    private String testDescription;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getTestName() {
        return testName;
    }

    public String getTestDescription() {
        return testDescription;
    }

    public String getAmount() {
        return amount;
    }
}
