/*
 * Declares a package-private class with no fields or methods.
 */
package com.qualevik.chq.qipei.ui.widget;

class EmptyPlaceholder {
}
