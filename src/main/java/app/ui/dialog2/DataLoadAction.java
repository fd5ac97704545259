/*
 * Zero-argument action whose mode, fixed at construction, picks one of three results drawn from a
 * LoaderState. Mode 0 hands the state and its descriptor array to
 * ConnectivityScreens.typeHashCode; mode 1 returns the item group's children, or
 * AboutScreenKt.emptyChips when there is no group; any other mode gathers each item's descriptor
 * into a list and passes it to AboutScreenKt.asArray.
 */
package app.ui.dialog2;

import java.util.ArrayList;
import java.util.List;

import app.ui.common.ConnectivityScreens;
import binding.model.ResultWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;

public final class DataLoadAction extends LambdaBase implements Function0 {
    public final int mode;
    public final LoaderState state;

    public DataLoadAction(LoaderState state, int mode) {
        super(0);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The cast requires the value held by state.descriptors to be a SerialDescriptor
                // array; any other type throws ClassCastException here.
                SerialDescriptor[] descriptors = (SerialDescriptor[]) state.descriptors.getValue();
                return ConnectivityScreens.typeHashCode(this.state, descriptors);
            }

            case 1: {
               ItemGroup group = this.state.itemGroup;
               return group != null ? group.getChildren() : AboutScreenKt.emptyChips;
            }
            default: {
                ItemGroup group = this.state.itemGroup;
                List items = null;

                if (group != null) {
                    ResultWriter[] items2 = group.getItems();
                    // Sized to the item count so the loop fills it without growing; an empty items
                    // array yields an empty list, not null.
                    List list = new ArrayList(items2.length);
                    for (ResultWriter item : items2) {
                        list.add(item.getDescriptor());
                    }
                    items = list;
                }
                // items is still null when there is no group, and asArray receives that null.
                return AboutScreenKt.asArray(items);

            }
        }
    }
}
