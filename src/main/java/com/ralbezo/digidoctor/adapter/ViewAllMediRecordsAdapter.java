/*
 * Lists medical record categories, one row each with the category name and its file count. Tapping
 * a row replaces the contents of the shared static Validation.categoryList with that category's
 * documents, saves the category name under "category_name" through SharedHelper, and then calls
 * the click interface so the host can react. The host has to read the shared list after
 * onAdapterClick, since the next tap overwrites it.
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
import com.ralbezo.digidoctor.helperclass.AdapterClickInterface;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.CategoryArray;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.MedicalRecords;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>ViewAllMediRecordsAdapter</h1>
 * This adapter is used in the medical record category list
 */

public class ViewAllMediRecordsAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<MedicalRecords> medi_list;
    /**
     * Called only after the shared list and the saved name are updated, so the host sees the
     * tapped category's data.
     */
    private AdapterClickInterface adapterClickInterface;

    public ViewAllMediRecordsAdapter(Activity activity, ArrayList<MedicalRecords> medi_list, AdapterClickInterface adapterClickInterface) {
        this.activity = activity;
        this.medi_list = medi_list;
        this.adapterClickInterface = adapterClickInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_all_medirecord_adapter, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder mviewHolder = (MyViewHolder) viewHolder;
        final MedicalRecords obj = medi_list.get(i);

        mviewHolder.category_name_txt.setText(obj.getCategoryName());
        // A null category array counts as zero. For example, three documents display "3 files" and
        // null displays "0 files".
        String doc_count = obj.getCategoryArray() != null ? String.valueOf(obj.getCategoryArray().size()) : "0";
        mviewHolder.doc_count_txt.setText(doc_count + " files");


        mviewHolder.view_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String category_id = String.valueOf(obj.getCategoryId());
                String category_name = obj.getCategoryName();
                //clearing data then adding new data
                Validation.categoryList.clear();

                // A null or empty array leaves the shared list empty after the clear, so the host
                // then finds no documents for this category.
                if (obj.getCategoryArray() != null) {
                    List<CategoryArray> list = obj.getCategoryArray();
                    if (list.size() != 0) {
                        // Documents are appended in their original order.
                        for (int i = 0; i < list.size(); i++) {
                            CategoryArray category_obj = list.get(i);
                            Validation.categoryList.add(category_obj);
                        }
                    }
                }


                // The shared list has already been replaced at this point, so an empty id still
                // changes it but skips the saved name and the callback.
                if (!category_id.equals("")) {
                    SharedHelper.putkey(activity, "category_name", category_name);
                    // The name is saved before this call so the host can read it through
                    // SharedHelper.
                    adapterClickInterface.onAdapterClick();

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return medi_list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name_txt)
        TextView category_name_txt;
        @BindView(R.id.doc_count_txt)
        TextView doc_count_txt;
        @BindView(R.id.view_lay)
        View view_lay;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
