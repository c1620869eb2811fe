/*
 * Caches a CityListPAdapter row's name and header TextViews for recycling.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.widget.TextView;

final class CityPViewHolder
{
  TextView tvCityname;
  TextView tvLetter;
}
