// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the members this app calls.
package com.contrarywind.interfaces;

/**
 * An option that supplies its own label in the picker; other options show their toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
