package app.core;

import android.graphics.drawable.Drawable;

import java.util.Random;

import kotlin.coroutines.Continuation;

/** Makes an icon drawable of a picked shape (a suspend function to Kotlin). */
public interface ShapeGenerator {
    Object createDrawable(int level, Action action, int index, Random random, Continuation<? super Drawable> continuation);
}
