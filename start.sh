#!/usr/bin/env bash
# Starts the bank stand-in on this machine, then the MIDlet in MicroEmulator's window.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP="target/classes:$(cat target/cp.txt)"
PORT="${BANK_PORT:-8585}"
java -cp "$CP" bank.BankServer "$PORT" &
BANK=$!
trap 'kill $BANK' EXIT
sleep 1
java -Dbank.address="localhost:$PORT" -cp "$CP" org.microemu.app.Main --appclassloader system unnamed.BankingMidlet
