package app.core;

/** The screens of a settings nav host: the one added last is the one shown. */
public final class ScreenContainer {
    public final RecyclerHolder holder;

    public ScreenContainer(RecyclerHolder holder) {
        this.holder = holder;
    }

    public void add(ScreenNavigator navigator) {
        holder.binding = navigator;
        holder.recyclerView.setAdapter(new PreferenceAdapter(navigator, this));
    }
}
