/*
 * Zero-argument action with two behaviours, chosen by which constructor ran. Mode 0 builds count
 * object descriptors, each named from the prefix, a dot and the source's element name at that
 * index; mode 1 passes a FetchedPodcastsViewModel the list together with the position shifted by
 * one. Both modes share the count, target and payload fields, which invoke casts back to the types
 * its constructor stored, so these fields must not be mixed between modes.
 */
package app.ui.dialog2;

import java.util.List;

import descriptors.DescriptorLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import pl.mirilix.content.fetched.FetchedPodcastsViewModel;

public final class PodcastBatchAction extends Lambda implements Function0 {
    // 0: builds one descriptor per element, 1: downloads the podcast after the given position
    public final int mode;
    public final int count;
    public final Object target;
    public final Object payload;

    /**
     * Mode 0: count must not exceed source's element count, or invoke throws
     * IndexOutOfBoundsException.
     */
    public PodcastBatchAction(int count, String prefix, PluginGeneratedSerialDescriptor source) {
        super(0);
        this.mode = 0;
        this.count = count;
        this.target = prefix;
        this.payload = source;
    }

    public PodcastBatchAction(FetchedPodcastsViewModel viewModel, List list, int position) {
        super(0);
        this.mode = 1;
        this.target = viewModel;
        this.payload = list;
        this.count = position;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Example: with prefix "Msg" and a source whose elements are a and b, count 2
                // gives descriptors named Msg.a and Msg.b, each of OBJECT kind with no child
                // descriptors.
                SerialDescriptor[] descriptors = new SerialDescriptor[this.count];
                for (int i = 0; i < this.count; i++) {
                    descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(((String) target) + "." + ((PluginGeneratedSerialDescriptor) payload).getElementName(i), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], DescriptorLambdas.NO_OP);
                }
                return descriptors;
            }
            default: {
                FetchedPodcastsViewModel viewModel = (FetchedPodcastsViewModel) target;
                List list = (List) payload;
                // Example: a position of 3 reaches downloadPodcastAt as 4, while the list is
                // passed on unchanged.
                int index = count;
                index += 1;
                viewModel.downloadPodcastAt(index, list);
                return Unit.INSTANCE;

            }

        }
    }
}
