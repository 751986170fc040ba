/*
 * Stand-in for the maker's SNMP library (jp.co.cydelix.nms.snmpapi): the timer that reads the
 * variables of every client attached to it each interval (seconds) and hands each client its
 * values, on a timer thread of its own.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Polling {
  /** What a Polling reads for and reports to. */
  public interface Client {
    String[] getMibVariableName();

    /** The values read, in the order of getMibVariableName; null for an absent one. */
    void pollResponse(SnmpVariable[] vars);
  }

  private final SnmpSession session;
  private final List<Client> clients = new CopyOnWriteArrayList<Client>();
  private int interval = 20;
  private ScheduledExecutorService timer;
  private ScheduledFuture<?> task;

  public Polling(SnmpSession session) {
    this.session = session;
  }

  public void add(Client client) {
    if (!clients.contains(client)) {
      clients.add(client);
    }
  }

  public synchronized void setInterval(int seconds) {
    this.interval = seconds;
    if (task != null) {
      stop();
      start();
    }
  }

  /** Polls now, then every interval. */
  public synchronized void start() {
    if (task == null) {
      timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Polling");
        t.setDaemon(true);
        return t;
      });
      task = timer.scheduleWithFixedDelay(this::tick, 0, Math.max(interval, 1), TimeUnit.SECONDS);
    }
  }

  public synchronized void stop() {
    if (task != null) {
      task.cancel(false);
      task = null;
      timer.shutdown();
      timer = null;
    }
  }

  /** A round of the timer; a round that waited for the lock while stop ran does not read. */
  private synchronized void tick() {
    if (task != null) {
      poll();
    }
  }

  /** One round: reads each client's variables and hands them over. */
  public synchronized void poll() {
    for (Client client : clients) {
      String[] names = client.getMibVariableName();
      if (names == null) {
        continue;
      }
      SnmpVariable[] vars = new SnmpVariable[names.length];
      for (int i = 0; i < names.length; i++) {
        vars[i] = session.get(new SnmpVariable(names[i]));
      }
      try {
        client.pollResponse(vars);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }
}
