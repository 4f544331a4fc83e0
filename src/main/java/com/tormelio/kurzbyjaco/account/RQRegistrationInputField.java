/*
 * Draws one registration form field from an InstanceField and reads or writes its value. init
 * inflates a layout holding an EditText, a dropdown wrapper with a spinner, and a radio group, and
 * styles them. setLayout then picks the widget from the field type: ENUM fields become a dropdown
 * whose first entry is the hint, and every other type uses the EditText with a hint and keyboard
 * type. The selected field records which widget is active, and getValue and setValue dispatch on
 * it. isCorrectField lets callers match a view to an instance field and field type by id.
 */
package com.tormelio.kurzbyjaco.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.HintAdapter;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;

import java.util.ArrayList;
import java.util.List;

public class RQRegistrationInputField extends LinearLayout {

    private static final String TAG = RQRegistrationInputField.class.getSimpleName();
    private static final int MAX_RADIO_OPTIONS = 4;

    /**
     * The constant names must equal the upper-cased type string of a FieldType, because setLayout
     * maps that string with valueOf.
     */
    enum InputType {
        INT,
        FLOAT,
        CURRENCY,
        BOOLEAN,
        ENUM,
        STRING,
        EMAIL,
        ZIPCODE,
        COUNTRY,
        DATETIME,
        REGEX
    }

    /**
     * Records which widget currently holds the value; DEFAULT means the EditText.
     */
    enum TypeSelected {
        DEFAULT,
        DROPDOWN,
        RADIOBUTTON
    }

    private View view;
    private EditText editText;
    private LinearLayout dropdownWrapper;
    private AppCompatSpinner dropdown;
    private RadioGroup radioGroup;
    /**
     * Holds the InstanceField's own id, set in setLayout.
     */
    private int instanceId;
    private int fieldtypeId;

    private String fieldName;
    private String hint;
    private boolean required;
    private InputType type;
    /**
     * Stays DEFAULT unless fillDropdown switches the field to the spinner.
     */
    private TypeSelected selected = TypeSelected.DEFAULT;

    public RQRegistrationInputField(Context context) {
        this(context, null);
    }
    public RQRegistrationInputField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RQRegistrationInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor path ends in init, so the widget references exist before setLayout is
        // called.
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RQRegistrationInputField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOrientation(HORIZONTAL);
        // Inflating with this as root attaches the layout's children to this view, and the
        // returned view is this itself.
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.view_registration_input, this);

        this.editText = (EditText) this.view.findViewById(R.id.registration_inputfield_default);
        editText.setFocusable(true);

        this.dropdownWrapper = (LinearLayout) this.view.findViewById(R.id.registration_inputfield_dropdown_wrapper);
        // One drawable instance becomes the background of both the EditText and the dropdown
        // wrapper, so both share its stroke and colour.
        final GradientDrawable drawable = (GradientDrawable) dropdownWrapper.getBackground();
        drawable.setStroke(RQUtils.dpToPx(1), ColorDelegate.getFixedGrey());
        drawable.setColor(ColorDelegate.getFixedEntryFieldBackground());
        editText.setBackgroundDrawable(drawable);
        editText.setHintTextColor(ColorDelegate.getFixedGrey());
        editText.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        dropdownWrapper.setBackgroundDrawable(drawable);

        final RQIconView arrow = (RQIconView) dropdownWrapper.findViewById(R.id.registration_inputfield_dropdown_arrow);
        arrow.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        this.dropdown = (AppCompatSpinner) this.view.findViewById(R.id.registration_inputfield_dropdown);
        this.radioGroup = (RadioGroup) this.view.findViewById(R.id.registration_inputfield_radioGroup);
    }

    /**
     * Requires a non-null FieldType on the InstanceField. Fills in the ids, the required flag and
     * the hint, then chooses between dropdown and text entry.
     */
    public void setLayout(@NonNull final InstanceField instanceField) {
        this.instanceId = instanceField.getId();
        this.required = instanceField.isRequired();

        final FieldType fieldType = instanceField.getFieldtype();
        this.fieldName = fieldType.getName();
        this.fieldtypeId = fieldType.getId();
        // Type strings are matched case-insensitively through upper-casing, so "email" gives
        // EMAIL. A string that names no constant makes valueOf throw IllegalArgumentException.
        this.type = InputType.valueOf(fieldType.getType().toUpperCase());

        String label = instanceField.getLabel();
        // Without a label, the field type's name is shown instead.
        if(label == null) label = fieldType.getName();
        this.hint = label;

        // The date suffix comes before the required marker: a required DATETIME field labelled
        // "Birthday" gets the hint "Birthday (dd/mm/yyyy) *".
        if(this.type == InputType.DATETIME) this.hint = this.hint + " (dd/mm/yyyy)";
        if(this.isRequired()) this.hint = this.hint + " *";

        if(this.type == InputType.ENUM) {

            final List<String> customData = instanceField.getCustomdata();
            final List<FieldTypeOption> options = fieldType.getOptions();
            // Custom data takes precedence over the FieldType's options. When both are null,
            // neither is filled and the field stays in DEFAULT mode.
            if(customData != null) {
                fillDropdown(customData);
            } else if (options != null) {
                List<String> optionsList = new ArrayList<>();
                for(FieldTypeOption o : options) {
                    optionsList.add(o.getValue());
                }
                fillDropdown(optionsList);
            }
        } else {
            editText.setHint(this.hint);

            // STRING, ZIPCODE and the other types not listed here keep the layout's input type.
            switch (this.type) {
                case EMAIL:
                    editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case INT:
                    editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                    break;
                case DATETIME:
                    editText.setInputType(android.text.InputType.TYPE_CLASS_DATETIME);
                    break;
                case FLOAT:
                    editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                default: break;
            }
        }
    }

    /**
     * Shows the spinner in place of the EditText. The hint is inserted at index 0 of the given
     * list itself, so it becomes the first adapter entry and the initial selection. For example,
     * ["Male", "Female"] with the hint "Gender *" becomes ["Gender *", "Male", "Female"].
     */
    private void fillDropdown(@NonNull final List<String> data) {
        this.selected = TypeSelected.DROPDOWN;

        data.add(0, hint);

        this.dropdownWrapper.setVisibility(View.VISIBLE);
        this.editText.setVisibility(View.GONE);

        final ArrayAdapter<String> adapter = new HintAdapter(getContext(), R.layout.registration_hint_item);
        adapter.addAll(data);
        dropdown.setAdapter(adapter);
    }

    private void fillRadioGroup(@NonNull final List<String> data) {
        this.selected = TypeSelected.RADIOBUTTON;

        final TextView textHint = (TextView) view.findViewById(R.id.registration_inputfield_radio_hint);
        textHint.setText(hint);

        this.radioGroup.setVisibility(RadioGroup.VISIBLE);
        this.editText.setVisibility(View.GONE);

        final int length = data.size();
        for(int i = 0; i < MAX_RADIO_OPTIONS; i++) {
            final View view = this.radioGroup.getChildAt(i + 1);
            if (view instanceof RadioButton) {
                final RadioButton radio = (RadioButton) view;
                if (i >= length) {
                    radio.setVisibility(GONE);
                } else {
                    radio.setText(data.get(i));
                }
            }
        }
    }

    public InputType getType() {
        return  this.type;
    }

    public boolean isRequired() {
        return this.required;
    }

    @Nullable
    public String getValue() {
        // Returns null when there is no input. Emptiness is tested before trimming, so input made
        // only of spaces returns an empty string rather than null.
        if(this.selected == TypeSelected.DEFAULT) {
            String value = this.editText.getText().toString();
            return value.isEmpty() ? null : value.trim();
        } else if(this.selected == TypeSelected.DROPDOWN) {
            String value = this.dropdown.getSelectedItem().toString();
            // A selection equal to the hint means nothing was chosen, so it gives null.
            return value.equals(this.hint) ? null : value.trim();
        } else if(this.selected == TypeSelected.RADIOBUTTON) {
            // only the first child of the group is checked
            if(this.radioGroup.getChildCount() > 0) {
                final RadioButton radio = (RadioButton) this.radioGroup.getChildAt(0);
                if(radio.isChecked()) {
                    return radio.getText().toString().trim();
                }
            }
        }
        return null;
    }

    public String getName() {
        return this.fieldName;
    }

    /**
     * Text fields take the value as it is, while dropdowns select the adapter entry that equals
     * it.
     */
    public void setValue(@NonNull String value) {
        if(this.selected == TypeSelected.DEFAULT) {
            this.editText.setText(value);
        } else if(this.selected == TypeSelected.DROPDOWN) {
            final ArrayAdapter<String> adapter = (ArrayAdapter<String>) this.dropdown.getAdapter();
            int position = adapter.getPosition(value);
            this.dropdown.setSelection(position);
        } else if(this.selected == TypeSelected.RADIOBUTTON) {
            for(int i = 0; i < this.radioGroup.getChildCount(); i++) {
                final RadioButton radio = (RadioButton) this.radioGroup.getChildAt(i);
                if(radio.getText().toString().equals(value)) {
                    radio.setChecked(true);
                    break;
                }
            }
        }
    }

    public int getInstanceId() {
        return instanceId;
    }
    public int getFieldtypeId() {
        return fieldtypeId;
    }
    /**
     * Both ids must match: the InstanceField id stored by setLayout and the FieldType id.
     */
    public boolean isCorrectField(int instanceId, int fieldtypeId) {
        return (instanceId == this.instanceId && fieldtypeId == this.fieldtypeId);
    }
}
