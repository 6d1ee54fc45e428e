/*
 * Lists requested tests, one row per TestList in the caller's list, with the test name as the
 * title and the reason as the description. Rows are inflated from fill_test_adap and hold their
 * two views through ButterKnife.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestList;

import java.util.ArrayList;

public class FillTestAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes to the
     * list need a notify call.
     */
    ArrayList<TestList> testListArrayList;

    public FillTestAdapter(Activity activity, ArrayList<TestList> testListArrayList) {
        this.activity = activity;
        this.testListArrayList = testListArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fill_test_adap, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        TestList testList = testListArrayList.get(position);

        // Both texts are set on every bind, so a recycled row never shows the previous test.
        holder1.title_txt.setText(testList.getTestName());
        holder1.descrip_txt.setText(testList.getReason());
    }

    @Override
    public int getItemCount() {
        return testListArrayList.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so they are ready before
     * onBindViewHolder runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_txt)
        TextView title_txt;
        @BindView(R.id.descrip_txt)
        TextView descrip_txt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
