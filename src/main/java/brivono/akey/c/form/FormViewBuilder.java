/*
 * Builds the verification screen as a view tree. It has a header bar holding a title and an
 * optional switch button, and a scrolling page below it. The page shows a help line, a panel of
 * visible form fields, an optional requirement note and a key icon. Gaps, header height and text
 * sizes live in static fields that initDimensions fills once. addFieldRows turns each displayable
 * FormField into a label, separator and value row.
 */
package brivono.akey.c.form;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import brivono.akey.resource.DensityUtil;
import brivono.akey.resource.LocalizedStrings;
import brivono.akey.resource.NinePatchLoader;
import brivono.akey.ui.custom.widget.RightCenterLayout;
import brivono.akey.ui.custom.widget.StateButton;

public class FormViewBuilder {

    /**
     * Pixel sizes cached across calls; zero marks them as not yet computed, so initDimensions must
     * run before any of them is read.
     */
    private static int smallGap = 0;
    private static int mediumGap = 0;
    private static int largeGap = 0;

    private static int headerHeight = 0;

    private static float titleSize = 0.0f;
    private static float bodySize = 0.0f;

    /**
     * Returns the outer vertical layout. It holds the header bar at headerHeight and then the
     * ScrollView, which fills the rest. fields may be null, in which case the field panel stays
     * empty.
     */
    public static View buildView(Context context, String requirement, List<FormField> fields, StateButton switchBtn) {

        // Must come first, because headerHeight and the gaps are used below when the layout params
        // and paddings are built.
        initDimensions(context);

        LinearLayout bodyLayout;
        bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);

        // tiled body background
        BitmapDrawable drawable = (BitmapDrawable)NinePatchLoader.loadNinePatch("ukey_body_bg.png");
        // Repeating on both axes tiles the bitmap over the whole body instead of stretching it.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bodyLayout.setBackgroundDrawable(drawable);

        ViewGroup.LayoutParams matchMatchLayoutParams = new ViewGroup.LayoutParams(//
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup.LayoutParams matchWrapLayout = new ViewGroup.LayoutParams(//
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewGroup.LayoutParams matchAutoLayout = new ViewGroup.LayoutParams(//
                ViewGroup.LayoutParams.MATCH_PARENT,
                headerHeight);

        RightCenterLayout topBarLayout = new RightCenterLayout(context);
        topBarLayout.setBackgroundDrawable(NinePatchLoader.loadNinePatch("ukey_navbar_bg.9.png"));
        topBarLayout.setPadding(0, 0, mediumGap, 0);

        TextView headerTitleView = new TextView(context);
        headerTitleView.setTypeface(Typeface.SERIF);
        headerTitleView.setText(LocalizedStrings.getString("icbc_Verify_certify"));
        headerTitleView.setTextColor(Color.WHITE);
        headerTitleView.setTextSize(titleSize);
        headerTitleView.setGravity(Gravity.CENTER);


        // The button is optional; without it the header holds only the centred title.
        if(switchBtn != null){
            switchBtn.setText(LocalizedStrings.getString("icbc_Verify_turn_around"));
            switchBtn.setTextColor(Color.WHITE);
            switchBtn.setTextSize(13);
            switchBtn.setStateBackgrounds(//
                    NinePatchLoader.loadNinePatch("ukey_navbar_right_btn_press.9.png"),//
                    NinePatchLoader.loadNinePatch("ukey_navbar_right_btn_normal.9.png"));
            topBarLayout.addAtRightCenter(//
                    switchBtn,
                    DensityUtil.dpToPx(context, 50),
                    DensityUtil.dpToPx(context, 32));
        }

        topBarLayout.addView(headerTitleView, matchMatchLayoutParams);
        // matchAutoLayout fixes the bar at 50dp in pixels, taken from headerHeight.
        bodyLayout.addView(topBarLayout, matchAutoLayout);

        LinearLayout pageLayout = new LinearLayout(context);
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.setPadding(mediumGap, mediumGap, mediumGap, mediumGap);

        // The page sits inside a ScrollView, so long field lists or requirement texts scroll
        // instead of pushing the icon off screen.
        ScrollView pageContainer = new ScrollView(context);
        pageContainer.addView(pageLayout, matchMatchLayoutParams);


        TextView helpTextView = new TextView(context);
        helpTextView.setText(LocalizedStrings.getString("icbc_Verify_please_check_info"));
        helpTextView.setTextColor(0xFF4C566C);
        helpTextView.setTextSize(bodySize);
        helpTextView.getPaint().setFakeBoldText(true);

        pageLayout.addView(helpTextView);

        LinearLayout auxLayout = new LinearLayout(context);
        auxLayout.setOrientation(LinearLayout.VERTICAL);
        auxLayout.setBackgroundDrawable(NinePatchLoader.loadNinePatch("list_bg.9.png"));

        // Rows are added before auxLayout is attached and padded; the order does not change the
        // result, since padding applies at layout time.
        addFieldRows(context, auxLayout, fields);

        pageLayout.addView(auxLayout, matchWrapLayout);

        // Bottom padding uses largeGap (15dp) while the other sides use mediumGap (10dp), leaving
        // extra space below the last row.
        auxLayout.setPadding(//
                mediumGap,//
                mediumGap,//
                mediumGap,//
                largeGap);

        // One params object is shared by the requirement and icon panels, giving each a largeGap
        // top margin.
        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(//
            LinearLayout.LayoutParams.MATCH_PARENT,//
            LinearLayout.LayoutParams.WRAP_CONTENT);

        marginParams.setMargins(0, largeGap, 0, 0);

        // A null or empty requirement skips the whole note panel.
        if (TextUtils.isEmpty(requirement) == false) {

            LinearLayout requirementLayout = new LinearLayout(context);
            requirementLayout.setBackgroundDrawable(NinePatchLoader.loadNinePatch("list_bg.9.png"));
            TextView rqtv = new TextView(context);
            // Each tab becomes two U+3000 ideographic spaces, so "\tText" is shown indented by two
            // full-width spaces.
            requirement = requirement.replaceAll("\t", "\u3000\u3000");
            rqtv.setText(requirement);
            rqtv.setTextColor(Color.BLACK);
            requirementLayout.addView(rqtv);

            pageLayout.addView(requirementLayout, marginParams);

            requirementLayout.setPadding(//
                    largeGap,//
                    largeGap,//
                    largeGap,//
                    largeGap);
        }

        // The icon panel is always added, centred, at a fixed 217x120dp size converted to pixels.
        LinearLayout iconLayout = new LinearLayout(context);
        iconLayout.setBackgroundDrawable(NinePatchLoader.loadNinePatch("list_bg.9.png"));
        iconLayout.setGravity(Gravity.CENTER);

        ImageView ukeyIcon = new ImageView(context);

        LinearLayout.LayoutParams imgViewLayoutParams = new LinearLayout.LayoutParams(//
                DensityUtil.dpToPx(context, 217),
                DensityUtil.dpToPx(context, 120));

        ukeyIcon.setBackgroundDrawable(NinePatchLoader.loadNinePatch("ukey_icon.png"));

        iconLayout.addView(ukeyIcon, imgViewLayoutParams);

        iconLayout.setPadding(//
                largeGap,//
                largeGap,//
                largeGap,//
                largeGap);

        pageLayout.addView(iconLayout, marginParams);


        bodyLayout.addView(pageContainer, matchMatchLayoutParams);
        return bodyLayout;
    }

    /**
     * Converts dp to pixels with the first context it gets. Later calls keep those values, since
     * the smallGap check is then false. Example: at density 2.0, smallGap=10, mediumGap=20,
     * largeGap=30 and headerHeight=100. Text sizes are fixed at 19 and 15.
     */
    private static void initDimensions(Context context) {

        if (smallGap == 0) {

            smallGap = DensityUtil.dpToPx(context, 5);
            mediumGap = DensityUtil.dpToPx(context, 10);
            largeGap = DensityUtil.dpToPx(context, 15);

            headerHeight = DensityUtil.dpToPx(context, 50);

            titleSize = 19f;
            bodySize = 15f;
        }

    }

    /**
     * Appends one horizontal row per field whose isDisplayOnScreen is true and skips the rest. A
     * null list or container adds nothing.
     */
    private static void addFieldRows(Context context, LinearLayout container, List<FormField> fields) {

        if (fields == null || container == null) {

            return;
        }

        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(//
            LinearLayout.LayoutParams.MATCH_PARENT,//
            LinearLayout.LayoutParams.WRAP_CONTENT );

        // Every row gets a smallGap top margin, spacing rows 5dp apart.
        rowLayoutParams.setMargins(0, smallGap, 0, 0);

        // Label and value both use MATCH_PARENT width with weights 1.3 and 0.7. LinearLayout
        // splits the row between them by those weights, and the separator keeps its natural width.
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(//
                LinearLayout.LayoutParams.MATCH_PARENT,//
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.3f);

        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(//
                LinearLayout.LayoutParams.MATCH_PARENT,//
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f);

        for (int i = 0; i < fields.size(); i++) {

            FormField field = fields.get(i);
        if (field.isDisplayOnScreen()) {

                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setGravity(Gravity.CENTER_VERTICAL);

                TextView label = new TextView(context);
                label.setGravity(Gravity.RIGHT);
                label.setText(field.getName());

                TextView separator = new TextView(context);
                separator.setText(" : ");

                TextView value = new TextView(context);
                value.setText(field.getValue());

			// Dimmed fields, marked by FormXmlHandler when the name matches its filter, draw
			// label, separator and value all in red. Others use a grey label and separator with a
			// black value.
			if (field.isDimmed())
			{
				label.setTextColor(0xFFC7000B);
				separator.setTextColor(0xFFC7000B);
				value.setTextColor(0xFFC7000B);
			}
			else
			{
				label.setTextColor(0xFF848484);
				separator.setTextColor(0xFF848484);
				value.setTextColor(0xFF000000);
			}

			// The same params objects are reused for every row, since the sizes are identical.
			rowLayout.addView(label, leftLayoutParams);

                rowLayout.addView(separator);

                rowLayout.addView(value, rightLayoutParams);

                container.addView(rowLayout, rowLayoutParams);
            }

        }
    }
}
