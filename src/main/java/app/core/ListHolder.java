package app.core;

import java.util.List;

/** Gives out the list it holds. */
public interface ListHolder {
    List getList();
}
