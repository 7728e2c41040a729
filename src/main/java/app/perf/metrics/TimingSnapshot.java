/*
 * Mutable holder of five long timing values, each starting at zero.
 */
package app.perf.metrics;

public final class TimingSnapshot {
     public  long  cpuTime ;
     public  long  endTime ;
     public  long  startTime ;
     public  long  totalDuration ;
     public  long  wallTime ;

}
