/*
 * Draws a number with a "¥" prefix that counts down from a start value to a target one integer
 * step at a time. At each step the old value slides down out of view while the next comes in from
 * above. onDraw posts scrollRunnable while currentNumber is above targetNumber; the runnable
 * advances scrollProgress and invalidates, so drawing and the runnable drive each other frame by
 * frame. When scrollProgress reaches 1 it resets to 0, and updateNumber moves currentNumber and
 * displayNumber one step closer. The end value comes from setTargetNumber.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranolin.widget.R;

import app.util2.Logger;

public class ScrollNumberView extends AppCompatTextView {

	private Interpolator interpolator;
	/**
	 * Fraction from 0 to 1 of the current roll; onDraw translates the canvas down by this times
	 * the view height.
	 */
	private float scrollProgress;

	private float targetNumber;
	private Rect textBounds;
	private int textHeight;
	private float textX;
	private int textSizePx;
	private int textColor;

	/**
	 * Speed factor; 15 gives a base step of 0.15 of a roll per frame before easing.
	 */
	private int velocity;

	/**
	 * Value sliding out, centered when at rest; displayNumber is the value coming in, normally one
	 * below it.
	 */
	private float currentNumber;
	private float displayNumber;
	private float fromNumber;
	private int decimalPlaces;
	/**
	 * targetNumber minus fromNumber as of setTargetNumber, which is negative for a countdown; it
	 * turns the remaining gap into progress for the interpolator.
	 */
	private float scrollRange;
	private Paint textPaint;

	public ScrollNumberView(Context context) {
		this(context, null);
	}

	public ScrollNumberView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public ScrollNumberView(Context context, AttributeSet attributeSet, int defStyleAttr) {

		super(context, attributeSet, defStyleAttr);

		try {

			this.interpolator = new AccelerateDecelerateInterpolator();
			this.textBounds = new Rect();
			// Default text size of 130dp, converted to pixels.
			this.textSizePx = this.dpToPx(65 * 2);
			this.textColor = Color.BLACK;
			this.velocity = 15;
			TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ScrollingNumber, defStyleAttr, 0);
			// The first styleable attribute is the start value, 9 when unset.
			this.fromNumber = typedArray.getFloat(0, 9.0F);
			typedArray.recycle();
			this.updateNumber(this.fromNumber, true);
			// 初始化TextPaint
			this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			this.textPaint.setTextAlign(Paint.Align.LEFT);
			this.textPaint.setTextSize((float) this.textSizePx);
			this.textPaint.setColor(this.textColor);
			// Needs textPaint, so it must come after the paint is created.
			this.updateTextHeight();

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Sets the outgoing and incoming values for a step. Outside init, a value below 1 snaps both
	 * to the target. Otherwise the value is clamped into [targetNumber, fromNumber], and the
	 * incoming value is one less but never below the target. Example with from 9 and target 3.5: 8
	 * gives 8 and 7; 4 gives 4 and 3.5; 3 clamps to 3.5 and 3.5, which stops the rolling.
	 */
	private void updateNumber(float currentPosition, boolean init) {
		if (currentPosition < 1.0F && !init) {
			currentPosition = this.targetNumber;
			this.currentNumber = this.targetNumber;
			this.displayNumber = currentPosition;
		} else {
			if (currentPosition <= this.targetNumber) {
				currentPosition = this.targetNumber;
			}

			if (currentPosition >= this.fromNumber) {
				currentPosition = this.fromNumber;
			}

			this.currentNumber = currentPosition;
			currentPosition--;
			if (currentPosition < this.targetNumber) {
				currentPosition = this.targetNumber;
			}

			this.displayNumber = currentPosition;
		}

	}

	private int dpToPx(float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
	}

	private void drawIncomingNumber(Canvas canvas) {
		try {

			float currentPosition = 0;
			if (displayNumber <= 0) {
				currentPosition = this.fromNumber;
			} else {
				currentPosition = displayNumber <= this.targetNumber ? this.targetNumber : displayNumber;
			}
			String number = "¥" + this.formatNumber(currentPosition);
			// The baseline is textHeight/2 minus height/2, exactly one view height above the
			// outgoing baseline. After a full translate, the incoming text lands where the
			// outgoing text started.
			int baseLine = -(this.getMeasuredHeight() / 2 - this.textHeight / 2);
			canvas.drawText(number, this.textX / 2, (float) baseLine, this.textPaint);
			// requestLayout on each draw re-measures the width, which depends on the digit count
			// of currentNumber, for example going from 10 to 9.
			requestLayout();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	private void drawOutgoingNumber(Canvas canvas) {
		try {

			float currentPosition = 0;
			if (currentNumber <= 0) {
				currentPosition = this.fromNumber;
			} else {
				currentPosition = currentNumber <= this.targetNumber ? (this.targetNumber) : currentNumber;
			}
			String number = "¥" + this.formatNumber(currentPosition);
			// Vertically centered: the baseline sits at half the height plus half the height of
			// the "¥" glyph.
			float baseLine = this.getMeasuredHeight() / 2;
			canvas.drawText(number, this.textX / 2, baseLine + this.textHeight / 2, this.textPaint);
			requestLayout();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Only the target value gets decimalPlaces digits; other values are truncated, so 8.7 prints
	 * "8", while a target of 3.5 with 2 places prints "3.50".
	 */
	private String formatNumber(float number) {
		if (number != targetNumber) {
			return String.format("%d", (int)number);
		} else {
			if (decimalPlaces == 0) {
				return String.format("%d", (int)number);
			} else {
				return String.format("%." + decimalPlaces + "f", number);
			}
		}
	}

	/**
	 * Length of the part before the first ".", so "12.5" gives 2 and "7" gives 1.
	 */
	private int countIntegerDigits(String targetString) {
		int index = targetString.indexOf(".");
		if (index > -1) {
			String integerPart = targetString.substring(0, index);
			return integerPart.length();
		}
		return targetString.length();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {

			// Each draw schedules one runnable step while the count is above the target; that step
			// invalidates, which leads to the next draw.
			if (this.currentNumber > this.targetNumber) {
				this.postDelayed(this.scrollRunnable, 0L);
			}
			canvas.translate(0.0F, this.scrollProgress * (float) this.getMeasuredHeight());
			this.drawIncomingNumber(canvas);
			this.drawOutgoingNumber(canvas);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			int width = this.measureWidth(widthMeasureSpec);
			int height = this.measureHeight(heightMeasureSpec);
			this.setMeasuredDimension(width, height);
			// Half of the width minus left padding; the draw methods halve it again for the text
			// x.
			this.textX = (float) ((this.getMeasuredWidth() - this.getPaddingLeft()) >>> 1);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	private int measureWidth(int measureSpec) {

		int result = 0;
		try {

			int mode = MeasureSpec.getMode(measureSpec);
			int size = MeasureSpec.getSize(measureSpec);
			// Wrap-content modes start from the bounds of the first character only, the "¥", since
			// getTextBounds is given the range 0 to 1.
			if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
				if (decimalPlaces > 0) {
					textPaint.getTextBounds("¥0.00", 0, 1, textBounds);
				} else {
					textPaint.getTextBounds("¥0", 0, 1, textBounds);
				}

				result = textBounds.width();
			} else if (mode == MeasureSpec.EXACTLY) {
				result = size;
			}

			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		// 根据小数点位数精确计算
		int numberWidth;
		// The digit width is added after the mode branch, so even an EXACTLY size grows by padding
		// plus digit width. For example, currentNumber 12 has 2 integer digits, giving 2*40-2 =
		// 78dp, while a single digit gives 42dp.
		float currentPosition = (currentNumber <= 0 ? (int)fromNumber : currentNumber);
		// Decimal case, applied only once the count rests on the target: 1 place gives 86dp, 2
		// places give 120dp.
		if (decimalPlaces > 0 && currentNumber > 0 && currentPosition == targetNumber) {
			// 保留小数位总宽度 + 小数点宽度
			if (decimalPlaces == 1) {
				numberWidth = dpToPx((decimalPlaces * 40 + 46));
			} else {
				numberWidth = dpToPx((decimalPlaces * 40 + 40));
			}
		} else {
			numberWidth = countIntegerDigits(String.valueOf(currentPosition <= 0 ? (int)fromNumber : (int)currentPosition));
			if (numberWidth > 1) {
				numberWidth = dpToPx(numberWidth * 40 - 2);
			} else {
				numberWidth = dpToPx(numberWidth * 40 + 2);
			}
		}

		result += getPaddingLeft() + getPaddingRight() + numberWidth;
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		try {
			int mode = MeasureSpec.getMode(measureSpec);
			int size = MeasureSpec.getSize(measureSpec);
			if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
				if (decimalPlaces > 0) {
					textPaint.getTextBounds("¥0.00", 0, 1, textBounds);
				} else {
					textPaint.getTextBounds("¥0", 0, 1, textBounds);
				}
				result = textBounds.height();
			} else if (mode == MeasureSpec.EXACTLY) {
				result = size;
			}
			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		result += this.getPaddingTop() + this.getPaddingBottom();
		// 20dp is always added on top of padding and the measured or given height.
		result += dpToPx(20);
		Logger.info("ScrollNumber", "measureHeight: " + result);
		return result;
	}

	private void updateTextHeight() {
		try {
			// Only the "¥" glyph is measured, so textHeight does not depend on the digits.
			textPaint.getTextBounds("¥" + currentNumber, 0, 1, textBounds);
			textHeight = textBounds.height();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 *
	 * 设置递增动画初始位置
	 *
	 * @param fromNumber 初始数字，范围 [0,99]
	 */
	private void setFromNumber(float fromNumber) {
		if (fromNumber < 0 || fromNumber > 99) {
			throw new RuntimeException("invalidate number , should in [0,99]");
		}
		// Resetting scrollProgress and both values makes drawing start with a fresh roll at the
		// new value.
		this.fromNumber = fromNumber;
		this.updateNumber(fromNumber, true);
		this.scrollProgress = 0.0f;
		this.invalidate();
	}

	private Runnable scrollRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// gap1 and scrollRange are both negative while counting down, so gap2 is the
				// covered fraction of the range. Example from 9 to 3: at 9, gap2 is 0 and the step
				// is 0.15*(1-0+0.1) = 0.165. At 4, gap2 is about 0.83, the default interpolator
				// gives about 0.93, and the step shrinks to about 0.025, so rolls slow near the
				// target. The +0.1 keeps the step positive when the interpolation reaches 1.
				float gap1 = targetNumber - currentNumber;
				float gap2 = (float) (1.0 - gap1 * 1.0 / scrollRange);
				scrollProgress += velocity * 0.01f
						* (1.0f - interpolator.getInterpolation(gap2) + 0.1);
				invalidate();
				if (scrollProgress >= 1.0f) {
					scrollProgress = 0.0f;
					// Decrements, then updateNumber re-clamps, so the last step lands exactly on
					// the target.
					updateNumber(--currentNumber, false);
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	};

	// api method

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setTargetNumber(float targetNumber) {
		this.targetNumber = targetNumber;
		// Uses fromNumber as it is now; setting the target does not move currentNumber, which
		// keeps its start value.
		this.scrollRange = targetNumber - this.fromNumber;
		invalidate();
	}

	@Override
	public void setTextColor(int textColor) {
		try {
			this.textColor = textColor;
			this.textPaint.setColor(textColor);
			invalidate();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	public void setTextSize(int textSize) {
		try {
			// The argument is taken as dp and converted; then text height and layout are
			// refreshed, since baselines use textHeight.
			this.textSizePx = dpToPx(textSize);
			this.textPaint.setTextSize(textSizePx);
			this.updateTextHeight();
			this.requestLayout();
			this.invalidate();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	public void setVelocity(@IntRange(from = 0, to = 1000) int velocity) {
		// Takes effect on the next runnable step.
		this.velocity = velocity;
	}
}
