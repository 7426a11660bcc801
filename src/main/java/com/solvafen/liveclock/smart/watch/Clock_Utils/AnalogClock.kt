/*
 * Draws an analog clock as a custom View: a dial drawable scaled down to fit, then hour, minute
 * and optional second hand drawables rotated about the view's centre. The drawables, calendar,
 * time format and preferences live in the companion object, so every instance shares them and the
 * last writer wins. Init picks the dial and needles from saved preferences unless the layout
 * supplies a dial. While attached, a receiver for tick, time and time zone broadcasts is
 * registered and, when seconds are shown, a tick runnable is run; detach undoes both.
 */
package com.solvafen.liveclock.smart.watch.Clock_Utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import com.solvafen.liveclock.smart.watch.R
import data.DialerRepository
import prefs.PreferenceHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class AnalogClock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    val tickReceiver = TimeTickReceiver(this)

    /**
     * This same instance must be both run on attach and removed on detach, or its posted callbacks
     * would outlive the view.
     */
    val tickRunnable = TickRunnable(this, 0)

    init {
        val resources: Resources = context.resources
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.AnalogClock
        )

        // The cast assumes the platform returns a SimpleDateFormat; the localized pattern is later
        // fed to DateFormat.format for the content description.
        timeFormat =
            (DateFormat.getTimeFormat(context) as SimpleDateFormat).toLocalizedPattern()



        showSeconds = a.getBoolean(R.styleable.AnalogClock_showSecond, true)


        dialerDrawable = a.getDrawable(R.styleable.AnalogClock_dial)
        preferences = PreferenceHelper(context)

        // A layout dial wins; only without one is the saved style applied, and with no saved value
        // the default 0 falls to the else branch, giving dialer index 6.
        if (dialerDrawable != null) {

        } else {
            dialerIndex = preferences.sharedPreferences.getInt("analogdialer",0)
            preferences.sharedPreferences.getInt("acn", 0)
            selectDialerByType(dialerIndex)
        }

        hourHand = a.getDrawable(R.styleable.AnalogClock_hand_hour)
        minuteHand = a.getDrawable(R.styleable.AnalogClock_hand_minute)
        secondHand = a.getDrawable(R.styleable.AnalogClock_hand_second)
        a.recycle()


        // The saved needle set is applied whether or not the layout supplies hands
        if ((hourHand != null) && (minuteHand != null) && (secondHand != null)) {
            setNeedles(preferences.sharedPreferences.getInt("needleno",0))
        } else {
            setNeedles(preferences.sharedPreferences.getInt("needleno",0))
        }
        // Replaced on attach by a calendar in the shared time zone, if one was set.
        time = Calendar.getInstance()
    }
    fun updateTime() {
        time.setTimeInMillis(System.currentTimeMillis())
        // Gives accessibility services the time as text in the system format.
        contentDescription = DateFormat.format(timeFormat, time)
        invalidate()
    }

    fun setClockStyle(style: Int) {
        // commit writes synchronously, so a view created right after reads the new style in init.
        preferences.editor.putInt("analogdialer", style).commit()
        selectDialerByType(style)
        invalidate()
    }

    /**
     * Maps a saved style to a DialerRepository index, e.g. 6 gives index 2 while 3, 0 or any
     * unlisted value gives index 6.
     */
    fun selectDialerByType(dialerType: Int) {
        when (dialerType) {
            1 -> {
                setDialer(0)
            }
            2 -> {
                setDialer(1)
            }
            6 -> {
                setDialer(2)
            }
            4 -> {
                setDialer(3)
            }
            5 -> {
                setDialer(4)
            }
            7 -> {
                setDialer(5)
            }
            else -> {
                setDialer(6)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        context.registerReceiver(tickReceiver, filter)
        // timeZone is shared, so a zone set through any instance applies here.
        time = Calendar.getInstance(timeZone ?: TimeZone.getDefault())
        updateTime()
        if (showSeconds) tickRunnable.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(tickReceiver)
        removeCallbacks(tickRunnable)
    }

    /**
     * Claiming these drawables lets their invalidation requests reach this view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return dialerDrawable === who || hourHand === who || minuteHand === who || secondHand === who || super.verifyDrawable(
            who
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val availableWidth: Int = width
        val availableHeight: Int = height

        val x = availableWidth / 2
        val y = availableHeight / 2

        var drawable: Drawable

        val saveCount = canvas.save()

        if (dialerDrawable != null) {
            // Translating first puts the origin at the centre, where centerDrawable placed every
            // drawable's bounds.
            canvas.translate(x.toFloat(), y.toFloat())
            val dialDrawable = dialerDrawable!!
            // Only shrinks: a 300x400 view with a 600x500 dial gives min(0.5, 0.8) = 0.5, and the
            // scale also applies to the hands drawn after it.
            val scale = Math.min(
                availableWidth / dialDrawable.intrinsicWidth.toFloat(),
                availableHeight / dialDrawable.intrinsicHeight.toFloat()
            )
            if (scale < 1.0f) {
                canvas.scale(scale, scale, 0.0F, 0.0F)
            }
            dialDrawable.draw(canvas)
        }

        // Rotations add up on the canvas, so each hand turns by the difference to the previous one
        if (hourHand != null) {
            // HOUR runs 0 to 11 at 30 degrees each, so 3 o'clock turns 90 degrees.
            canvas.rotate(time.get(Calendar.HOUR) * 30.0f, 0.0f, 0.0f)
            drawable = hourHand!!
            drawable.draw(canvas)
        }
        if (minuteHand != null) {
            // At 3:15 this adds 90 - 90 = 0, leaving the minute hand at 90 degrees.
            canvas.rotate(time.get(Calendar.MINUTE) * 6.0f - time.get(Calendar.HOUR) * 30.0f, 0.0f, 0.0f)
            drawable = minuteHand!!
            drawable.draw(canvas)
        }
        if(showSeconds) {
            if (secondHand != null) {
                // At 3:15:40 this adds 240 - 90 = 150, bringing the total to 240 degrees.
                canvas.rotate(
                    time.get(Calendar.SECOND) * 6.0f - time.get(Calendar.MINUTE) * 6.0f,
                    0.0f,
                    0.0f
                )
                drawable = secondHand!!
                drawable.draw(canvas)
            }
        }
        // Undoes the translate, scale and rotations so later drawing starts clean.
        canvas.restoreToCount(saveCount)
    }

    fun setTimeZone(timeZone: String){
        // Java maps an unknown zone ID to GMT rather than failing.
        AnalogClock.timeZone = TimeZone.getTimeZone(timeZone)
        time.timeZone = AnalogClock.timeZone
        updateTime()
    }

    companion object {
        var dialerDrawable: Drawable? = null
        var hourHand: Drawable? = null
        var minuteHand: Drawable? = null
        var secondHand: Drawable? = null
        var showSeconds = true
        var timeZone: TimeZone? = null

        lateinit var time: Calendar
        var timeFormat = ""

        lateinit var preferences: PreferenceHelper
        var dialerIndex = 0

        /**
         * Bounds straddle the origin, e.g. 200x100 gives (-100, -50, 100, 50); odd sizes lose a
         * pixel, since 201 halves to 100.
         */
        fun centerDrawable(drawable: Drawable) {
            val w = drawable.intrinsicWidth / 2
            val h = drawable.intrinsicHeight / 2
            drawable.setBounds(-w, -h, w, h)
        }

    }


    @SuppressLint("NewApi")
    fun setDialer(dialerType: Int) {

        // dialerType must index into getItems(), or this throws.
        dialerDrawable = context.getDrawable(DialerRepository.getItems()[dialerType].id)

        centerDrawable(dialerDrawable!!)
    }



    @SuppressLint("NewApi")
    fun setNeedles(needleType: Int) {

        // needleType must be a valid index into getNeedles(), or this throws.
        hourHand = context.getDrawable(DialerRepository.getNeedles()[needleType].hourResId)

        minuteHand = context.getDrawable(DialerRepository.getNeedles()[needleType].minuteResId)

        secondHand = context.getDrawable(DialerRepository.getNeedles()[needleType].secondResId)

        // Throws if any needle resource failed to load as a drawable.
        centerDrawable(hourHand!!)
        centerDrawable(minuteHand!!)
        centerDrawable(secondHand!!)
    }
}
