package com.torrilin.blackpinksongs.listener;

import com.torrilin.blackpinksongs.data.data.DataBase;

/**
 * One item callback and one int callback. Callers call onItemClick and onLoadMore; the other
 * names are the same callbacks under the names some implementers give them, and receive the
 * call when onItemClick or onLoadMore is not overridden.
 */
public interface ActionListener {
    default void onItemClick(DataBase data) {
        onSelect(data);
        onAction(data);
        onItemSelected(data);
        onDataClick(data);
    }

    default void onLoadMore(int value) {
        onIndexClick(value);
        onPositionChanged(value);
        onPositionClick(value);
        onItemRemoved(value);
        onLastItemVisible(value);
        onAction(value);
    }

    default void onSelect(DataBase data) {
    }

    default void onAction(DataBase data) {
    }

    default void onItemSelected(DataBase data) {
    }

    default void onDataClick(DataBase data) {
    }

    default void onIndexClick(int value) {
    }

    default void onPositionChanged(int value) {
    }

    default void onPositionClick(int value) {
    }

    default void onItemRemoved(int value) {
    }

    default void onLastItemVisible(int value) {
    }

    default void onAction(int value) {
    }
}
