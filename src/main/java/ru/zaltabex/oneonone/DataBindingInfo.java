/*
 * Declares an empty public class with no fields or methods.
 */
package ru.zaltabex.oneonone;

public class DataBindingInfo {
}
