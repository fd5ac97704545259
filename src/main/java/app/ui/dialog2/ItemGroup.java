/*
 * ResultWriter that exposes two arrays of writers: its children and its items.
 */
package app.ui.dialog2;

import binding.model.ResultWriter;

public interface ItemGroup extends ResultWriter {
    ResultWriter[] getChildren();

    ResultWriter[] getItems();
}
