/*
 * Holds one CityListAdapter row's name and header TextViews for reuse.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.widget.TextView;

final class CityViewHolder
{
  TextView tvCityname;
  TextView tvLetter;
}
