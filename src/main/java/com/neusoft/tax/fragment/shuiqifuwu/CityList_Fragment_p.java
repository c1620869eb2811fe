/*
 * Same searchable city list as the other city fragment, reading the same layout and string array,
 * but wired to CityListPAdapter, CityFilterWatcher2 and CityListPItemClickListener. createViewImpl
 * loads the cities into mCityList, and package-private filterData narrows them by substring and
 * gives the result to the adapter.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.rennolio.itaxer.ui.SearchEditText;
import com.rennolio.itaxer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityList_Fragment_p extends BaseFragment {


    /**
     * Set in createViewImpl; filterData dereferences it, so it must not run earlier.
     */
    CityListPAdapter mAdapter;
    /**
     * Fixed-size list from Arrays.asList; adding or removing elements throws.
     */
    private List<String> mCityList;

    PrefsHelper mSpUtil;
    private View currView;


    /**
     * Keeps each city whose name contains filterStr, with case-sensitive matching; for example,
     * "门" keeps any name containing it. A null or empty string shows every city again.
     */
    final void filterData(String filterStr) {


        List<String> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // Passes the source list itself rather than a copy.
            filterDateList = mCityList;
        } else {
            filterDateList.clear();
            for (String sortModel : mCityList) {
                String name = sortModel;

                if (name.indexOf(filterStr.toString()) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }


        mAdapter.updateListView(filterDateList);
    }

    /**
     * Created with this fragment at construction time and attached to the ListView in
     * createViewImpl.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new CityListPItemClickListener(this);


    private SearchEditText mEditText;

    private ListView sortListView;

    private TextWatcher mTextWatcher = new CityFilterWatcher2(this);

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSpUtil = PrefsHelper.getInstance(getActivity());


        // A null parent makes the attach flag irrelevant; the inflated root is returned.
        currView = inflater.inflate(R.layout.shuiqifuwu_fragment_citylist,
                null, true);
        String[] cityarray = getResources().getStringArray(R.array.shuiqifuwu_citylist);
        this.mCityList = Arrays.asList(cityarray);

        mEditText = (SearchEditText) currView.findViewById(R.id.filter_edit);
        sortListView = (ListView) currView.findViewById(R.id.country_lvcountry);

        mAdapter = new CityListPAdapter(this, getActivity().getApplicationContext(), mCityList);

        sortListView.setAdapter(mAdapter);


        // 根据输入框输入值的改变来过滤搜索
        mEditText.addTextChangedListener(mTextWatcher);

        sortListView.setOnItemClickListener(mItemClickListener);
        return currView;
    }


}
