/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.caltatro.logistics.util;

public class GlideEngine {
}
