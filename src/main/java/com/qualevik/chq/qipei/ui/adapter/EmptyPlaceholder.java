/*
 * Package-private class with no fields or methods.
 */
package com.qualevik.chq.qipei.ui.adapter;

class EmptyPlaceholder {
	
}
