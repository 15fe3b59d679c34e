/*
 * Declares an empty utility class with no fields or methods, so it holds no state and offers
 * nothing to call.
 */
package com.fentavel.tools.utils;

public class PlaceholderUtils {



}
