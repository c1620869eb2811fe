/*
 * Builds the second registration step: phone, address, question and password fields, three
 * spinners and a photo view. The category spinner is filled from AppUtils' cert-type names, and
 * choosing one triggers CertTypeSelectedListener, whose reply fills the item spinner. Tapping the
 * photo opens a picker dialog, and onActivityResult puts the returned camera thumbnail or gallery
 * image into the photo view. Submit runs SubmitTab1ClickListener, which reads this fragment's
 * package-visible fields and the shared RegisterInfo.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.ZiRanRenZhuCeActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.fragment.shuiwuzhuce.RegisterInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ZiranrenzhuceTab1_1Fragment extends BaseFragment {

    TextView phoneView;
    EditText addressEditText;
    EditText questionOneEditText;

    EditText passwordEditText;
    EditText confirmPasswordEditText;

    /**
     * The same model object the first step filled, taken from the host activity.
     */
    RegisterInfo registrationInfo;

    /**
     * Creates a fresh AppUtils on each call instead of using the utils field; the returned names
     * become the category spinner's entries.
     */
    public String[] getCertTypeNames() {
        AppUtils utils = new AppUtils();
        return utils.getCertTypeNames();
    }

    private ArrayAdapter categoryAdapter;
    Spinner categorySpinner;

    /**
     * Replaced by CertTypeResponseHandler on each successful reply.
     */
    ArrayAdapter certTypeAdapter;
    Spinner itemSpinner;

    /**
     * SubmitTab1ClickListener casts this spinner's selection to CertType, so whatever fills it
     * must supply CertType items.
     */
    ArrayAdapter regionAdapter;
    Spinner regionSpinner;

    private Button submitButton;

    /**
     * Decides how onActivityResult reads the result: true expects a thumbnail bitmap in the
     * extras, false a content URI in the intent data.
     */
    boolean useCamera;
    private ImageView photoView;

    /**
     * Opened by CertTypeSelectedListener before each request and closed by
     * CertTypeResponseHandler.
     */
    Dialog progressDialog;
    /**
     * Holds the picker dialog created by PickImageClickListener.
     */
    Dialog imageDialog;


    AppUtils utils = new AppUtils();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shuiwuzhuce_tab4_2, null,true);
        // The model comes from the host ZiRanRenZhuCeActivity, which also keeps the city and area
        // lists of CertTypeResponseHandler and CertTypeResponseHandler2.
        registrationInfo = ((ZiRanRenZhuCeActivity)getActivity()).getModel();

        phoneView = (TextView)view.findViewById(R.id.shuiwuzhuce_tab4_2_editText1);
        addressEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_2_editText2);
        questionOneEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_2_editText3);

        passwordEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_2_editText4);
        confirmPasswordEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_2_editText5);

        submitButton = (Button)view.findViewById(R.id.shuiwuzhuce_tab4_2_button1);

        categorySpinner = (Spinner)view.findViewById(R.id.shuiwuzhuce_tab4_2_spinner1);
        itemSpinner = (Spinner)view.findViewById(R.id.shuiwuzhuce_tab4_2_spinner2);
        regionSpinner = (Spinner)view.findViewById(R.id.shuiwuzhuce_tab4_2_spinner3);

        photoView = (ImageView)view.findViewById(R.id.shuiwuzhuce_tab4_2_imageView1);
        // PickImageClickListener stores its dialog back on this fragment as imageDialog.
        photoView.setOnClickListener(new PickImageClickListener(this));

        submitButton.setOnClickListener(new SubmitTab1ClickListener(this));

        categoryAdapter = new ArrayAdapter<String>(getActivity().getBaseContext(), android.R.layout.simple_spinner_dropdown_item, getCertTypeNames());
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setVisibility(View.VISIBLE);
        // The listener is set after the adapter, so each category the spinner reports as selected,
        // including the initial one after layout, sends a cert-type request.
        categorySpinner.setOnItemSelectedListener(new CertTypeSelectedListener(this));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is read when the result arrives, so it must still name the chosen source at
        // that point.
        if (useCamera) {
            // Camera result carries a thumbnail bitmap in the extras
            if (resultCode == Activity.RESULT_OK) {
                // When the result is OK, this branch needs data and its "data" extra to be
                // present.
                Bundle bundle = data.getExtras();
                Bitmap bitmap = (Bitmap) bundle.get("data");
                photoView.setImageBitmap(bitmap);
            }
        } else if (data != null) {
            // Gallery result carries the URI of the chosen image
            Uri uri = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            InputStream is = null;
            try {
                is = cr.openInputStream(uri);
                // decodeStream returns null for data it cannot decode, and setting a null bitmap
                // clears the image view.
                Bitmap bmp = BitmapFactory.decodeStream(is);
                photoView.setImageBitmap(bmp);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream whether decoding succeeded or
                // openInputStream threw.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
