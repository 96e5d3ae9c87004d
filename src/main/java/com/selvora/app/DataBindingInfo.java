package com.selvora.app;

/**
 * Empty class with no members, used only as a type.
 */
public class DataBindingInfo {
}
