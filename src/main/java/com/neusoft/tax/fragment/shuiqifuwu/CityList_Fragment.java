/*
 * Shows a city list loaded from a string-array resource and narrows it as the user types in a
 * search box. createViewImpl builds the view, loads the array into mCityList, and connects
 * CityListAdapter to the list, CityFilterWatcher to the search box and CityListItemClickListener
 * to row clicks. filterData is package-private; it filters mCityList and passes the result to the
 * adapter.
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

public class CityList_Fragment extends BaseFragment {


    /**
     * Assigned in createViewImpl; filterData uses it without a null check, so filtering before the
     * view is built throws NullPointerException.
     */
    CityListAdapter mAdapter;
    /**
     * Arrays.asList gives a fixed-size list backed by the resource array, so add or remove on it
     * throws UnsupportedOperationException.
     */
    private List<String> mCityList;

    PrefsHelper mSpUtil;
    private View currView;


    /**
     * Matching is a case-sensitive substring test; for example, the filter "州" keeps every name
     * containing that character. A null or empty filter restores the full list.
     */
    final void filterData(String filterStr) {


        List<String> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // The adapter gets mCityList itself here, not a copy.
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
     * Built during construction and given this fragment; it is attached to the list only in
     * createViewImpl.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new CityListItemClickListener(this);


    private SearchEditText mEditText;

    private ListView sortListView;

    private TextWatcher mTextWatcher = new CityFilterWatcher(this);

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSpUtil = PrefsHelper.getInstance(getActivity());


        // With a null parent the attach flag has no effect, so the inflated root is what gets
        // returned.
        currView = inflater.inflate(R.layout.shuiqifuwu_fragment_citylist,
                null, true);
        String[] cityarray = getResources().getStringArray(R.array.shuiqifuwu_citylist);
        this.mCityList = Arrays.asList(cityarray);

        mEditText = (SearchEditText) currView.findViewById(R.id.filter_edit);
        sortListView = (ListView) currView.findViewById(R.id.country_lvcountry);

        mAdapter = new CityListAdapter(this, getActivity().getApplicationContext(), mCityList);

        sortListView.setAdapter(mAdapter);


        // 根据输入框输入值的改变来过滤搜索
        mEditText.addTextChangedListener(mTextWatcher);

        sortListView.setOnItemClickListener(mItemClickListener);
        return currView;
    }


}
