/*
 * EditText that checks its own text after every change against a regular expression taken from its
 * layout attributes, and shows a toast with the tip message when the trimmed text matches the
 * whole pattern.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BreEditText extends EditText implements TextWatcher {

	private String regex = "";

	private String tipMessage = "";
	
	/**
	 * The constructor that layout inflation uses; it reads the styleable attributes and watches the
	 * text as the three-argument one does.
	 */
	public BreEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public BreEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 0 of the BreEditText styleable holds the pattern and index 1 the tip; the array is
		// recycled once both are read.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BreEditText);
		regex = typedArray.getString(0);
		tipMessage = typedArray.getString(1);
		typedArray.recycle();
		addTextChangedListener(this);
	}
	
	

	@Override
	public void afterTextChanged(Editable s) {
		// The pattern is compiled on each edit and must match the entire trimmed text, not just
		// part of it.
		String string = s.toString().trim();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(string);
        if (m.matches()){
        	ToastUtil.showToast(tipMessage);
        }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
	}
}
