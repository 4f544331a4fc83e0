/*
 * Binds the demo activity's view fields to the views in its layout, and releases them again.
 * ButterKnife.bind reaches this binder. For each field, bind finds the view by id in the source,
 * casts it to the field's type, and assigns it on the target.
 */
package com.tormelio.kurzbyjaco.demo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlDemo$$ViewBinder<T extends RQCtrlDemo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout. The root field needs no cast because it is a plain View.
        view = (View) finder.findRequiredView(source, R.id.demo_root, "field 'root'");
        target.root = view;
        view = (View) finder.findRequiredView(source, R.id.demo_button, "field 'button'");
        target.button = (Button) finder.castView(view, R.id.demo_button, "field 'button'");
        view = (View) finder.findRequiredView(source, R.id.demo_textview, "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.demo_textview, "field 'textView'");
        view = (View) finder.findRequiredView(source, R.id.demo_username, "field 'username'");
        target.username = (EditText) finder.castView(view, R.id.demo_username, "field 'username'");
        view = (View) finder.findRequiredView(source, R.id.demo_password, "field 'password'");
        target.password = (EditText) finder.castView(view, R.id.demo_password, "field 'password'");
        view = (View) finder.findRequiredView(source, R.id.demo_image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.demo_image, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the references to the views, so the activity no longer holds
        // the layout after unbinding.
        target.root = null;
        target.button = null;
        target.textView = null;
        target.username = null;
        target.password = null;
        target.image = null;
    }
}
