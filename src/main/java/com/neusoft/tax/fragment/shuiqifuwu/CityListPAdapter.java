/*
 * Same city-row adapter as the one for CityList_Fragment, built for CityList_Fragment_p. It shows
 * each city name, puts a header label above the first row only, recycles rows through
 * CityPViewHolder, and replaces its whole list on updateListView.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.util.List;

class CityListPAdapter extends BaseAdapter
{
  final CityList_Fragment_p fragment;
  private List<String> cityList= null;
  private Context mContext;

  /**
   * The list is kept by reference, not copied; passing null makes getCount and getItem throw once
   * the ListView queries them.
   */
  public CityListPAdapter(CityList_Fragment_p fragment, Context mContext, List cityList)
  {
    this.fragment = fragment;
    this.mContext = mContext;
    this.cityList = cityList;
  }

  public int getCount()
  {
    return this.cityList.size();
  }

  public Object getItem(int position)
  {
    return this.cityList.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  /**
   * Inflation happens only for a fresh row; reused rows get their two TextViews back from the
   * CityPViewHolder stored as the tag.
   */
  public View getView(int position, View convertView, ViewGroup parent)
  {
      CityPViewHolder holder;
    if (convertView == null)
    {
      holder = new CityPViewHolder();
      convertView = LayoutInflater.from(this.mContext).inflate(R.layout.shuiqifuwu_citylist_item, null);
      holder.tvLetter = ((TextView)convertView.findViewById(R.id.city_list_catalog));
      holder.tvCityname = ((TextView)convertView.findViewById(R.id.city_list_title));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CityPViewHolder)convertView.getTag();
    }
    // Visibility is set on both branches because recycled rows keep their old state; the label
    // appears only at position 0.
    if (position == 0)
    {
      holder.tvLetter.setVisibility(View.VISIBLE);
      holder.tvLetter.setText("城市列表");
    }
    else
    {
      holder.tvLetter.setVisibility(View.GONE);
    }
    holder.tvCityname.setText(this.cityList.get(position));
    return convertView;
  }

  /**
   * Swaps the backing list and calls notifyDataSetChanged so the attached list view rebinds every
   * visible row.
   */
  public void updateListView(List<String> cityList)
  {
    this.cityList = cityList;
    notifyDataSetChanged();
  }
}
