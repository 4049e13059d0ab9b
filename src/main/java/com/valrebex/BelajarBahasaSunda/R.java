package com.valrebex.BelajarBahasaSunda;

public final class R {


    public static final class anim {
    }


    public static final class array {
    }


    public static final class attr {
    }


    public static final class color {
    }


    public static final class dimen {
    }


    public static final class drawable {
    }


    public static final class font {
    }


    public static final class id {
    }


    public static final class layout {
    }


    public static final class menu {
    }


    public static final class mipmap {
    }


    public static final class raw {
    }


    public static final class string {
    }


    public static final class style {
    }


    public static final class styleable {
        public static final int[] attrSetOne = {2130968813, 2130968817, 2130968818, 2130968819, 2130968824};
        public static final int[] attrSetThree = {2130969002, 2130969014, 2130969016, 2130969021, 2130969160, 2130969581, 2130969585, 2130969587, 2130969703, 2130969829, 2130969848};
        public static final int[] attrSetTwo = {2130969001, 2130969013, 2130969015, 2130969020, 2130969159, 2130969213, 2130969215, 2130969216, 2130969580, 2130969584, 2130969586, 2130969702, 2130969828, 2130969847};
    }
}
