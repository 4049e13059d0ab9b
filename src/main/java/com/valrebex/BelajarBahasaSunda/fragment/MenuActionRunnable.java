package com.valrebex.BelajarBahasaSunda.fragment;

public final class MenuActionRunnable implements Runnable {
    public final int action;
    public final FragmentMenuUtama fragment;

    public MenuActionRunnable(FragmentMenuUtama fragmentMenuUtama, int i) {
        this.action = i;
        this.fragment = fragmentMenuUtama;
    }

    @Override
    public final void run() {
        int i = this.action;
        FragmentMenuUtama fragmentMenuUtama = this.fragment;
        // Action 0 opens the theory list and any other value asks to start a game; with no
        // listener attached nothing happens.
        switch (i) {
            case 0:
                FragmentMenuUtama.Listener listener = fragmentMenuUtama.listener;
                if (listener != null) {
                    listener.ListTheory();
                }
                break;
            default:
                FragmentMenuUtama.Listener listener2 = fragmentMenuUtama.listener;
                if (listener2 != null) {
                    listener2.onStartGameRequested();
                }
                break;
        }
    }
}
