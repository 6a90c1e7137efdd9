/*
 * Last-in, first-out list of fragments used by BaseActivity, with the head of the LinkedList as
 * the top. pop and peek return null on an empty stack instead of throwing.
 */
package com.example.lf.applibrary.base;

import java.util.LinkedList;

/**
 * 对象引用保存
 */
public class FragmentStack<T> {
    /**
     * fragment 栈管理
     */
    private LinkedList<T> linkedList = new LinkedList<>();

    FragmentStack() {
    }

    /**
     * 添加fragment到栈
     * @param fragment
     */
    void push(T fragment) {
        // New fragments go to the head, so peek and pop always see the newest one.
        linkedList.addFirst(fragment);
    }

    /**
     * 弹出fragment，从栈中去掉
     * @return Fragment
     */
    T pop() {
        if (linkedList.size() == 0) {
            return null;
        }
        return linkedList.removeFirst();
    }

    /**
     * 获取栈顶fragment
     * @return Fragment or null
     */
    public T peek() {
        if (linkedList.size() == 0) {
            return null;
        }
        return linkedList.peek();
    }


    /**
     * BaseActivity uses this to decide whether a pop is allowed: size 1 or less means nothing is
     * popped.
     */
    int size() {
        return linkedList.size();
    }


}
