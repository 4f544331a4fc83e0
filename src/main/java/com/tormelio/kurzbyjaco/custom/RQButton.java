package com.tormelio.kurzbyjaco.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;

/**
 * Button showing text and up to two font icons, with the mode taken from XML. Pressed colors are
 * painted in onTouch, not through state drawables.
 */
public class RQButton extends LinearLayout implements View.OnTouchListener
{

    //****************************************
    //    CONST
    //****************************************
    /**
     * Defines the mode.
     */
    private static final int ICON = 0;
    /**
     * Defines the mode.
     */
    private static final int TEXT = 1;
    /**
     * Defines the mode.
     */
    private static final int ICON_FIRST = 2;
    /**
     * Defines the mode.
     */
    private static final int TEXT_FIRST = 3;


    //****************************************
    //    VAR
    //****************************************

    //Button appearance
    /**
     * The static view of the button that is inflated.
     */
    private View mView;
    /**
     * The TextView of the button.
     */
    private TextView textView;
    /**
     * The iconView at the left.
     */
    private RQIconView iconView;
    /**
     * The iconView at the right.
     */
    private RQIconView iconView2;

    //Button behaviours
    /**
     * Holds the current mode of the button.
     */
    private int currentType;
    /**
     * Holds the text of the button.
     */
    private String textString;
    /**
     * Holds the icon of the button.
     */
    private String iconString;
    /**
     * Holds the text size.
     */
    private float textSize;
    /**
     * Holds the icon size.
     */
    private float iconSize;
    /**
     * The colorFg of the button.
     */
    private int colorFg;
    /**
     * The background color of the button.
     */
    private int colorBg;
    /**
     * The color that becomes active, if the button is pressed.
     */
    private int colorFgHightlight;
    /**
     * The color of the background, if the button is pressed.
     */
    private int colorBgHightlight;


    //****************************************
    //    CONSTRUCTOR
    //****************************************
    public RQButton(Context context)
    {
        this(context, null);
    }

    public RQButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RQButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public RQButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
        init();
    }

    //****************************************
    //    INIT
    //****************************************
    private void initAttributes(AttributeSet attrs, int defStyleAttr)
    {
        // Indices follow R.styleable.RQButton order: type, text, icon, text size, icon size. A
        // missing type gives -1, which matches no mode and keeps the layout's visibilities.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RQButton, defStyleAttr, 0);

        //init variables
        currentType = a.getInt(0, -1);
        textString = a.getString(1);
        iconString = a.getString(2);
        // getDimension returns pixels, hence COMPLEX_UNIT_PX in initText.
        iconSize = a.getDimension(4, getResources().getDimension(R.dimen.rqbutton_default_size));
        textSize = a.getDimension(3, getResources().getDimension(R.dimen.rqbutton_default_size));

        a.recycle();
    }

    /**
     * Order matters: the views must exist before texts and colors, and initColors fills the fields
     * that initColorscheme paints.
     */
    private void init()
    {
        //Init views
        initView();

        //Init texts
        initText();

        //Init colors
        initColors();
        initColorscheme();

        //Inint layout
        initLayout();

        //set OnTouch listener
        setClickable(true);
        // onTouch returns false, so the clickable view's own handling still delivers clicks.
        setOnTouchListener(this);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Disabled buttons use fixed white on grey for both states, so touching shows no change.
        // Re-enabling reloads the theme colors and drops values from setColors.
        if (!enabled)
        {
            colorFg = ColorDelegate.getFixedWhite();
            colorBg = ColorDelegate.getFixedGrey();
            colorBgHightlight = ColorDelegate.getFixedGrey();
            colorFgHightlight = ColorDelegate.getFixedWhite();
        }
        else
        {
            initColors();
        }
        updateColors();
    }

    /**
     * Inflate the layout and assign it to mView.
     * Init the textView and the iconViews.
     */
    private void initView()
    {
        // With this as root, inflate attaches the layout and returns this, so mView is the button
        // itself.
        mView = inflate(getContext(), R.layout.icon_text_button, this);

        textView = (TextView) mView.findViewById(R.id.rq_button_text);
        iconView = (RQIconView) mView.findViewById(R.id.rq_button_icon);
        iconView2 = (RQIconView) mView.findViewById(R.id.rq_button_icon2);
    }

    /**
     * Set the texts if there are some and the text size.
     */
    private void initText()
    {
        //set texts
        if (textString != null)
        {
            // Each size is applied only when the matching text or icon attribute was set.
            setTextButton(textString);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (iconString != null)
        {
            setIconButton(iconString);
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
            iconView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
        }
    }

    /**
     * Init all necessary colors.
     */
    private void initColors()
    {
        colorFg = ColorDelegate.getButtonFg();
        colorBg = ColorDelegate.getButtonBg();
        colorBgHightlight = ColorDelegate.getButtonActBg();
        colorFgHightlight = ColorDelegate.getButtonActFg();
    }

    /**
     * Sets the colors of the views.
     */
    private void initColorscheme()
    {
        textView.setTextColor(colorFg);
        iconView.setTextColor(colorFg);
        iconView2.setTextColor(colorFg);

        setBackgroundColor(colorBg);
    }

    /**
     * Inits the layout.
     */
    private void initLayout()
    {
        //Set the text layout (over both icons)
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT, 1f));

        //Hide the icon if it is not needed
        if (currentType == ICON)
        {
            // Zero width with weight 1 lets the text fill the space between the icons. ICON hides
            // the text, TEXT hides the left icon, ICON_FIRST keeps the inflated layout, and
            // TEXT_FIRST swaps to the right icon.
            textView.setVisibility(GONE);
        }
        else if (currentType == TEXT)
        {
            iconView.setVisibility(GONE);
        }
        else if (currentType == ICON_FIRST)
        {

        }
        else if (currentType == TEXT_FIRST)
        {
            iconView.setVisibility(GONE);
            iconView2.setVisibility(VISIBLE);
        }
    }

    //****************************************
    //    LAYOUTING
    //****************************************
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(
                getMeasuredWidth(),
                getMeasuredHeight());

        //let the 2 icons be a square
        int newSize = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Icon width equals the inner height to make squares, e.g. 48 px high with 8 px padding
        // top and bottom gives 32 px. This takes effect on a later layout pass.
        iconView.getLayoutParams().width = newSize;
        iconView2.getLayoutParams().width = newSize;
    }

    //****************************************
    //    SETTERS
    //****************************************
    //ICON BUTTONS

    public void setIconButton(@Nullable String icon)
    {
        // Null or empty input is ignored and the previous icon stays.
        if (icon != null && !icon.isEmpty())
        {
            iconString = icon;
            iconView.setText(iconString);
            iconView2.setText(iconString);
        }
    }

    public void setIconButtonSize(float size)
    {
        this.iconSize = size;
        // setTextSize(float) uses sp units, unlike the pixel sizes from XML.
        iconView.setTextSize(iconSize);
        iconView2.setTextSize(iconSize);
    }

    //TEXT BUTTONS

    public void setTextButton(@Nullable String text)
    {
        if (text != null && !text.isEmpty())
        {
            textString = text;
            textView.setText(textString);
        }
    }

    public void setTextButtonSize(float size) {
        this.textSize = size;
        // Size is in sp, not pixels.
        textView.setTextSize(textSize);
    }

    //COLORS

    public void setColors(@ColorInt int colorFg, @ColorInt int colorBg, @ColorInt int colorFgHighlight, @ColorInt int colorBgHighlight)
    {
        this.colorFg = colorFg;
        this.colorBg = colorBg;
        this.colorFgHightlight = colorFgHighlight;
        this.colorBgHightlight = colorBgHighlight;
        // Repaints at once, with a flat background until the next touch adds rounded corners.
        initColorscheme();
    }

    /**
     * Single-color setters only store the value. Call updateColors to repaint. Highlight colors
     * apply on the next touch.
     */
    public void setColorFg(@ColorInt int colorFg)
    {
        this.colorFg = colorFg;
    }

    public void setColorBg(@ColorInt int colorBg)
    {
        this.colorBg = colorBg;
    }

    public void setColorFgHighlight(@ColorInt int colorFgHighlight)
    {
        this.colorFgHightlight = colorFgHighlight;
    }

    public void setColorBgHighlight(@ColorInt int colorBgHighlight)
    {
        this.colorBgHightlight = colorBgHighlight;
    }

    /**
     * Call initColorscheme to logically update the colors.
     */
    public void updateColors(){
        initColorscheme();
    }

    //****************************************
    //    CALL_BACKS
    //****************************************
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        //set a colored background with round corners
        GradientDrawable shape = new GradientDrawable();
        // A new rounded shape is made on every event. Before the first touch the background is a
        // flat color.
        shape.setCornerRadius(getResources().getDimension(R.dimen.rqbutton_shape_corner_radius));

        //On pushing the button colorize the background with the pushed color and colorFg the content with the pressed colorFg
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            shape.setColor(colorBgHightlight);
            setBackgroundDrawable(shape);
            iconView.setTextColor(colorFgHightlight);
            iconView2.setTextColor(colorFgHightlight);
            textView.setTextColor(colorFgHightlight);
        }
        //Reset the background colorBg on any action other than moving
        else
        {
            // MOVE keeps the pressed colors. UP, CANCEL and any other action restore the normal
            // ones.
            if (event.getAction() != MotionEvent.ACTION_MOVE)
            {
                shape.setColor(colorBg);
                setBackgroundDrawable(shape);
                iconView.setTextColor(colorFg);
                iconView2.setTextColor(colorFg);
                textView.setTextColor(colorFg);
            }
        }
        //return false to pass through to implemented methods
        return false;
    }
}
