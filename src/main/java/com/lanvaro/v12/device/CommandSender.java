/*
 * Writes byte buffers to one GATT characteristic from its own thread, one at a time, in the order
 * they were queued. put enqueues from any thread, and run takes each buffer and writes it. After
 * an accepted write, run waits on the condition until next() signals, so the following buffer goes
 * out only after that signal. cancel stops the loop by setting the flag and interrupting.
 */
package com.lanvaro.v12.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CommandSender extends Thread {
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic characteristic;
    private final BlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();
    /**
     * Volatile so that the flag set by cancel on another thread is seen by the loop in run.
     */
    private volatile boolean finished;
    public CommandSender(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.characteristic = characteristic;
    }
    public void put(byte[] buffer) {
        try {
            queue.put(buffer);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void next() {
        lock.lock();
        // signalAll requires the caller to hold the lock, hence the lock around it.
        condition.signalAll();
        lock.unlock();
    }

    public void cancel() {
        finished = true;
        // The interrupt wakes run if it is blocked in take or await. run then releases the lock,
        // sees finished and exits.
        interrupt();
    }

    @Override
    public void run() {
        while (!finished) {
            lock.lock();
            try {
                byte[] bytes = queue.take();
                characteristic.setValue(bytes);
                // await releases the lock, which lets next() acquire it and signal that the
                // following buffer may be written. A rejected write gets no callback, so no wait.
                if (gatt.writeCharacteristic(characteristic)) condition.await();
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            lock.unlock();
        }
    }
}
