package app.core;

// Whoever waits on the job that ActionDispatcher opcode 13 completes.
public interface JobOwner {
}
